/*
 * Right-button handler for a MessageDialog held by GeneralTaskAdapter: it only dismisses
 * adapter.dialog and submits nothing.
 */
package com.melvetro.cloud.electwaybill.adapter;

import android.view.View;

import com.melvetro.cloud.electwaybill.widget.MessageDialog;

class GeneralTaskDismissListener implements MessageDialog.RightClickListener {

    final GeneralTaskAdapter adapter;

    GeneralTaskDismissListener(GeneralTaskAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.dialog.dismiss();
    }
}
