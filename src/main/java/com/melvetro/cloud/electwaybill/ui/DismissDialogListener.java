/*
 * Right-button handler for the activity's MessageDialog that only dismisses alertDialog and leaves
 * the activity as it was.
 */
package com.melvetro.cloud.electwaybill.ui;

import android.view.View;

import com.melvetro.cloud.electwaybill.widget.MessageDialog;

/**
 * 关闭对话框
 */
class DismissDialogListener implements MessageDialog.RightClickListener {

    final BaseMvpActivity activity;

    DismissDialogListener(BaseMvpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.alertDialog.dismiss();
    }
}
