package com.melvetro.cloud.electwaybill.ui.general;

import com.melvetro.cloud.electwaybill.bean.WaybillDetailsBean;
import com.melvetro.cloud.electwaybill.widget.ExpressRouteDialog;

/**
 * Replaces the order-detail dialog with one for bean, so at most one is open at a time.
 */
class ShowOrderDetailDialogRunnable implements Runnable {

    final GOrderDetailActivity activity;
    final WaybillDetailsBean bean;

    ShowOrderDetailDialogRunnable(GOrderDetailActivity activity, WaybillDetailsBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void run() {
        if (activity.waybillDialog != null && activity.waybillDialog.isShowing()) {
            activity.waybillDialog.dismiss();
        }
        // A finishing activity gets no new dialog, since its window is going away.
        if (!activity.isFinishing()) {
            activity.waybillDialog = new ExpressRouteDialog(activity, bean);
            activity.waybillDialog.show();
        }
    }
}
