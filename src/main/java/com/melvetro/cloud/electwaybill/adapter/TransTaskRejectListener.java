/*
 * Left-button (拒绝) handler of TransTaskAdapter's reject dialog: closes adapter.dialog, posts 已拒绝
 * through showMessage, then asks the TransPresenter to submit status "3" for the task at the
 * position captured when the dialog was built.
 */
package com.melvetro.cloud.electwaybill.adapter;

import android.view.View;

import com.melvetro.cloud.electwaybill.widget.MessageDialog;

class TransTaskRejectListener implements MessageDialog.LeftClickListener {

    final TransTaskAdapter adapter;
    final int position;

    TransTaskRejectListener(TransTaskAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.dialog.dismiss();
        adapter.showMessage("已拒绝");
        adapter.statusUpdater.submitPosition(adapter.activity, true, position, String.valueOf(adapter.tasks.get(position).getId()), "3");
    }
}
