/*
 * Keeps the login button enabled only while both the account and password fields hold at least one
 * character. After any edit it rechecks both fields, so the same watcher works on either field.
 */
package com.melvetro.cloud.electwaybill.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 登录输入控制监听器
 */
class LoginInputWatcher implements TextWatcher {

    final LoginActivity activity;

    LoginInputWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both fields are read instead of s, because s is only the field that just changed.
        Editable name = this.activity.accountEdit.getText();
        Editable password = this.activity.passwordEdit.getText();
        if (name != null && name.length() > 0 && password != null && password.length() > 0) {
            this.activity.loginButton.setEnabled(true);
        } else {
            this.activity.loginButton.setEnabled(false);
        }
    }
}
