/*
 * Replaces PushImgActivity's waybill detail dialog with a new ExpressRouteDialog for the given
 * bean. An open dialog is dismissed first so that two never stack. Nothing is shown while the
 * activity is finishing, because a dialog shown then would leak its window.
 */
package com.melvetro.cloud.electwaybill.ui;

import com.melvetro.cloud.electwaybill.bean.WaybillDetailsBean;
import com.melvetro.cloud.electwaybill.widget.ExpressRouteDialog;

class WaybillDetailDialogTask implements Runnable {
    final PushImgActivity activity;
    final WaybillDetailsBean bean;

    WaybillDetailDialogTask(PushImgActivity a, WaybillDetailsBean bean) {
        activity = a;
        this.bean = bean;
    }

    @Override
    public void run() {
        if (activity.detailDialog != null && activity.detailDialog.isShowing()) {
            activity.detailDialog.dismiss();
        }
        if (!activity.isFinishing()) {
            activity.detailDialog = new ExpressRouteDialog(activity, bean);
            activity.detailDialog.show();
        }
    }
}
