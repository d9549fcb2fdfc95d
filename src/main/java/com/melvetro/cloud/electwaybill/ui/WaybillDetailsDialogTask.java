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
class WaybillDetailsDialogTask implements Runnable {

    final WaybillDetailsActivity activity;
    final WaybillDetailsBean bean;

    WaybillDetailsDialogTask(WaybillDetailsActivity activity, WaybillDetailsBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void run() {
        if (activity.dialog != null && activity.dialog.isShowing()) {
            activity.dialog.dismiss();
        }
        // Skipped when the activity is finishing, so no dialog window is attached to an activity
        // that is going away.
        if (!activity.isFinishing()) {
            activity.dialog = new ExpressRouteDialog(activity, bean);
            activity.dialog.show();
        }
    }

}
