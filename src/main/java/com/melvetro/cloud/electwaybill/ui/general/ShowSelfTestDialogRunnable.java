package com.melvetro.cloud.electwaybill.ui.general;

import com.melvetro.cloud.electwaybill.bean.WaybillDetailsBean;
import com.melvetro.cloud.electwaybill.widget.ExpressRouteDialog;

/**
 * Replaces the detail dialog with one for bean, so at most one is open at a time.
 */
class ShowSelfTestDialogRunnable implements Runnable {

    final GSelfTestActivity activity;
    final WaybillDetailsBean bean;

    ShowSelfTestDialogRunnable(GSelfTestActivity activity, WaybillDetailsBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void run() {
        if (activity.detailDialog != null && activity.detailDialog.isShowing()) {
            activity.detailDialog.dismiss();
        }
        // A finishing activity gets no new dialog, since its window is going away.
        if (!activity.isFinishing()) {
            activity.detailDialog = new ExpressRouteDialog(activity, bean);
            activity.detailDialog.show();
        }
    }
}
