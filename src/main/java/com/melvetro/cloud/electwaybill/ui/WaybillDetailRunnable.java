/*
 * Raises the home screen's message count by one and replaces any open popup with a new
 * ExpressRouteDialog for the bean. While the activity is finishing, the new dialog is not shown.
 */
package com.melvetro.cloud.electwaybill.ui;

import com.melvetro.cloud.electwaybill.bean.WaybillDetailsBean;
import com.melvetro.cloud.electwaybill.widget.ExpressRouteDialog;

/**
 * 显示运单明细对话框
 */
class WaybillDetailRunnable implements Runnable {
    final HomeActivity activity;
    final WaybillDetailsBean bean;

    WaybillDetailRunnable(HomeActivity activity, WaybillDetailsBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void run() {
        // The badge update is skipped when pointState1 is null. The dialog steps below still run.
        if (this.activity.pointState1 != null) {
            int number = this.activity.pointState1.getNumber() + 1;
            this.activity.pointState1.setMessageNum(number);
            this.activity.pointState1.setHaveMesage(true);
        }

        // The old dialog is closed first, so only one detail dialog is on screen before the
        // reference is overwritten.
        if (this.activity.popupDialog != null && this.activity.popupDialog.isShowing()) {
            this.activity.popupDialog.dismiss();
        }

        // When the activity is finishing, no dialog is created and popupDialog keeps the old,
        // dismissed one.
        if (!this.activity.isFinishing()) {
            this.activity.popupDialog = new ExpressRouteDialog(this.activity, this.bean);
            this.activity.popupDialog.show();
        }

    }
}
