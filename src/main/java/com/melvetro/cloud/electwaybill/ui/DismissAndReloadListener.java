/*
 * Left-button handler for the activity's MessageDialog: it dismisses alertDialog first and then
 * calls openNotificationSettings, so the dialog is gone before the settings open.
 */
package com.melvetro.cloud.electwaybill.ui;

import android.view.View;

import com.melvetro.cloud.electwaybill.widget.MessageDialog;

/**
 * 关闭对话框并打开通知设置
 */
class DismissAndReloadListener implements MessageDialog.LeftClickListener {

    final BaseMvpActivity activity;

    DismissAndReloadListener(BaseMvpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.alertDialog.dismiss();
        activity.openNotificationSettings();
    }
}
