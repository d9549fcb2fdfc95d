/*
 * Runnable that shows the route dialog for one waybill on the order list screen. It dismisses any
 * dialog that is showing, returns early if the activity is finishing, and otherwise shows a new
 * dialog and stores it in detailDialog.
 */
package com.melvetro.cloud.electwaybill.ui;

import com.melvetro.cloud.electwaybill.bean.WaybillDetailsBean;
import com.melvetro.cloud.electwaybill.widget.ExpressRouteDialog;

class ShowOrderListDialogTask implements Runnable {
    final OrderListActivity activity;
    final WaybillDetailsBean waybill;

    ShowOrderListDialogTask(OrderListActivity activity, WaybillDetailsBean waybill) {
        this.activity = activity;
        this.waybill = waybill;
    }

    @Override
    public void run() {
        if (this.activity.detailDialog != null && this.activity.detailDialog.isShowing()) {
            this.activity.detailDialog.dismiss();
        }

        // The early return has the same effect as the guarded block in the sibling tasks: no
        // dialog is shown on a closing activity.
        if (activity.isFinishing()) {
            return;
        }
        this.activity.detailDialog = new ExpressRouteDialog(activity, waybill);
        this.activity.detailDialog.show();
    }
}
