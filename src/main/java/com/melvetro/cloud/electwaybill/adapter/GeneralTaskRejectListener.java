/*
 * Left-button handler for a MessageDialog held by GeneralTaskAdapter: it closes the dialog, posts
 * 已拒绝 through the adapter, then submits status code "3" for the task at the position captured when
 * the listener was built.
 */
package com.melvetro.cloud.electwaybill.adapter;

import android.view.View;

import com.melvetro.cloud.electwaybill.widget.MessageDialog;

class GeneralTaskRejectListener implements MessageDialog.LeftClickListener {

    final GeneralTaskAdapter adapter;
    final int position;

    GeneralTaskRejectListener(GeneralTaskAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.dialog.dismiss();
        adapter.sendStatusMessage("已拒绝");
        adapter.statusHandler.submitPosition(adapter.activity, true, position, String.valueOf(adapter.tasks.get(position).getId()), "3");
    }
}
