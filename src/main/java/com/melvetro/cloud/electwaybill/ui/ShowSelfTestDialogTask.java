/*
 * Runnable that SelfTestActivity posts with runOnUiThread. It dismisses the activity's waybill
 * dialog if one is showing, then shows a new ExpressRouteDialog for the given details.
 */
package com.melvetro.cloud.electwaybill.ui;

import com.melvetro.cloud.electwaybill.bean.WaybillDetailsBean;
import com.melvetro.cloud.electwaybill.widget.ExpressRouteDialog;

class ShowSelfTestDialogTask implements Runnable {
    final SelfTestActivity activity;
    final WaybillDetailsBean bean;

    ShowSelfTestDialogTask(SelfTestActivity selfTestActivity, WaybillDetailsBean details) {
        activity = selfTestActivity;
        bean = details;
    }

    @Override
    public void run() {
        if (activity.waybillDialog != null && activity.waybillDialog.isShowing()) {
            activity.waybillDialog.dismiss();
        }
        // No new dialog is created once the activity is finishing.
        if (!activity.isFinishing()) {
            activity.waybillDialog = new ExpressRouteDialog(activity, bean);
            activity.waybillDialog.show();
        }
    }
}
