/*
 * Runnable that swaps the activity's route dialog for a new ExpressRouteDialog built from the
 * given bean. Any dialog already showing is dismissed first, so only one stays open.
 */
package com.melvetro.cloud.electwaybill.ui;

import com.melvetro.cloud.electwaybill.bean.WaybillDetailsBean;
import com.melvetro.cloud.electwaybill.widget.ExpressRouteDialog;

/**
 * 物流详情弹出
 */
class AboutDialogTask implements Runnable {

    final AboutActivity activity;
    final WaybillDetailsBean bean;

    AboutDialogTask(AboutActivity activity, WaybillDetailsBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void run() {
        if (activity.detailDialog != null && activity.detailDialog.isShowing()) {
            activity.detailDialog.dismiss();
        }
        // Skipped when the activity is finishing, so no dialog window is attached to an activity
        // that is going away.
        if (!activity.isFinishing()) {
            activity.detailDialog = new ExpressRouteDialog(activity, bean);
            activity.detailDialog.show();
        }
    }

}
