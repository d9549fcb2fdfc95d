/*
 * Runnable that shows the route dialog for one waybill on the order detail screen. It dismisses a
 * dialog that is still showing, then builds and shows a fresh one only if the activity is not
 * finishing, storing it in detailDialog.
 */
package com.melvetro.cloud.electwaybill.ui;

import com.melvetro.cloud.electwaybill.bean.WaybillDetailsBean;
import com.melvetro.cloud.electwaybill.widget.ExpressRouteDialog;

class ShowOrderDetailDialogTask implements Runnable {
    final OrderDetailActivity activity;
    final WaybillDetailsBean waybill;

    ShowOrderDetailDialogTask(OrderDetailActivity activity, WaybillDetailsBean waybill) {
        this.activity = activity;
        this.waybill = waybill;
    }

    @Override
    public void run() {
        if (this.activity.detailDialog != null && this.activity.detailDialog.isShowing()) {
            this.activity.detailDialog.dismiss();
        }

        // On a finishing activity no new dialog is created, and detailDialog still points at the
        // dismissed one.
        if (!activity.isFinishing()){
            this.activity.detailDialog = new ExpressRouteDialog(activity, waybill);
            this.activity.detailDialog.show();
        }
    }
}
