/*
 * Replaces the QR code activity's waybill dialog with a new one built from the given details,
 * first dismissing any dialog still showing.
 */
package com.melvetro.cloud.electwaybill.ui;

import com.melvetro.cloud.electwaybill.bean.WaybillDetailsBean;
import com.melvetro.cloud.electwaybill.widget.ExpressRouteDialog;

class ShowDetailDialogTask implements Runnable {
    final QRCodeActivity activity;
    final WaybillDetailsBean bean;

    ShowDetailDialogTask(QRCodeActivity activity, WaybillDetailsBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void run() {
        if (activity.waybillDialog != null && activity.waybillDialog.isShowing()) {
            activity.waybillDialog.dismiss();
        }
        // A finishing activity gets no new dialog, though the old one is still dismissed above.
        if (!activity.isFinishing()) {
            activity.waybillDialog = new ExpressRouteDialog(activity, bean);
            activity.waybillDialog.show();
        }
    }
}
