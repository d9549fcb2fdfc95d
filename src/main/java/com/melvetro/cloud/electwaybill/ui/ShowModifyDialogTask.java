package com.melvetro.cloud.electwaybill.ui;

import com.melvetro.cloud.electwaybill.bean.WaybillDetailsBean;
import com.melvetro.cloud.electwaybill.widget.ExpressRouteDialog;

class ShowModifyDialogTask implements Runnable {
    final ModifyActivity activity;
    final WaybillDetailsBean waybill;

    ShowModifyDialogTask(ModifyActivity activity, WaybillDetailsBean waybill) {
        this.activity = activity;
        this.waybill = waybill;
    }

    @Override
    public void run() {
        // Dismiss the old dialog before the field is overwritten, so it is not left showing.
        if (this.activity.progressDialog2 != null && this.activity.progressDialog2.isShowing()) {
            this.activity.progressDialog2.dismiss();
        }

        // Showing a dialog on a finishing activity can fail, so nothing is shown then.
        if (!activity.isFinishing()){
            this.activity.progressDialog2 = new ExpressRouteDialog(activity, waybill);
            this.activity.progressDialog2.show();
        }
    }
}
