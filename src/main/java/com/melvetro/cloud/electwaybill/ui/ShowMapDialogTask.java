/*
 * Runnable that shows the route dialog for one waybill on the map screen. It first dismisses any
 * dialog that is showing, then builds and shows a new one only if the activity is not finishing,
 * storing it in detailDialog so the next run can dismiss it.
 */
package com.melvetro.cloud.electwaybill.ui;

import com.melvetro.cloud.electwaybill.bean.WaybillDetailsBean;
import com.melvetro.cloud.electwaybill.widget.ExpressRouteDialog;

class ShowMapDialogTask implements Runnable {
    final MapActivity activity;
    final WaybillDetailsBean waybill;

    ShowMapDialogTask(MapActivity activity, WaybillDetailsBean waybill) {
        this.activity = activity;
        this.waybill = waybill;
    }

    @Override
    public void run() {
        if (this.activity.detailDialog != null && this.activity.detailDialog.isShowing()) {
            this.activity.detailDialog.dismiss();
        }

        // Showing a dialog on a finishing activity can fail because its window is going away; in
        // that case the dismissed old dialog stays referenced.
        if (!activity.isFinishing()){
            this.activity.detailDialog = new ExpressRouteDialog(activity, waybill);
            this.activity.detailDialog.show();
        }
    }
}
