/*
 * Closes the activity's current detail dialog if it is showing, then, unless the activity is
 * finishing, stores a new route dialog for the given waybill in that shared field and shows it.
 */
package com.melvetro.cloud.electwaybill.ui;

import com.melvetro.cloud.electwaybill.bean.WaybillDetailsBean;
import com.melvetro.cloud.electwaybill.widget.ExpressRouteDialog;

/**
 * Replaces the activity's detailDialog with an ExpressRouteDialog built for bean.
 */
class DialogShowTask implements Runnable {

    final TableActivity activity;
    final WaybillDetailsBean bean;

    DialogShowTask(TableActivity activity, WaybillDetailsBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void run() {
        if (activity.detailDialog != null && activity.detailDialog.isShowing()) {
            activity.detailDialog.dismiss();
        }
        // No new dialog is created while the activity is finishing, so no dialog is attached to a
        // window that is going away.
        if (!activity.isFinishing()) {
            activity.detailDialog = new ExpressRouteDialog(activity, bean);
            activity.detailDialog.show();
        }
    }

}
