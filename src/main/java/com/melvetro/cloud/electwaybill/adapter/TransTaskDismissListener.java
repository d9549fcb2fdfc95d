/*
 * Right-button (取消) handler of the reject dialog built in TransTaskAdapter.onClick; it only
 * dismisses adapter.dialog, so the task keeps its state.
 */
package com.melvetro.cloud.electwaybill.adapter;

import android.view.View;

import com.melvetro.cloud.electwaybill.widget.MessageDialog;

class TransTaskDismissListener implements MessageDialog.RightClickListener {

    final TransTaskAdapter adapter;

    TransTaskDismissListener(TransTaskAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.dialog.dismiss();
    }
}
