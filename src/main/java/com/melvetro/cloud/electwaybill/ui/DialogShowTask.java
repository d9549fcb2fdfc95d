package com.melvetro.cloud.electwaybill.ui;

import com.melvetro.cloud.electwaybill.bean.WaybillDetailsBean;
import com.melvetro.cloud.electwaybill.widget.ExpressRouteDialog;

/**
 * Replaces the activity's loadingDialog with an ExpressRouteDialog built for bean.
 */
class DialogShowTask implements Runnable {

    final TableActivity activity;
    final WaybillDetailsBean bean;

    DialogShowTask(TableActivity ac, WaybillDetailsBean bean) {
        this.activity = ac;
        this.bean = bean;
    }

    @Override
    public void run() {
        // The old dialog is dismissed first so two dialogs never stack.
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        // No new dialog is shown for an activity that is finishing.
        if (!activity.isFinishing()) {
            activity.loadingDialog = new ExpressRouteDialog(activity, bean);
            activity.loadingDialog.show();
        }
    }

}
