package com.melvetro.cloud.electwaybill.ui;

import android.view.View;

import com.melvetro.cloud.electwaybill.widget.MessageDialog;

/**
 * 对话框确认后退出登录
 */
class LoginClickListener implements MessageDialog.LeftClickListener {
    final HomeActivity activity;

    LoginClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    /**
     * The dialog is closed before logging out. The logout uses the network state at the moment of
     * the tap.
     */
    @Override
    public void onClick(View v) {
        this.activity.confirmDialog.dismiss();
        this.activity.presenter.logout(this.activity
                .isNetworkAvailable(), this.activity);
    }
}
