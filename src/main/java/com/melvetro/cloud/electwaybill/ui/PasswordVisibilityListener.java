/*
 * Shows the password field's text in plain form while the toggle is checked and masks it while
 * unchecked.
 */
package com.melvetro.cloud.electwaybill.ui;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

/**
 * 密码可见性变化监听器
 */
class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final LoginActivity activity;

    PasswordVisibilityListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            this.activity.passwordEdit
                    .setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            // After the transformation method changes, the cursor is put after the last character,
            // for example at position 6 for a 6-character password.
            this.activity.passwordEdit.setSelection(this.activity.passwordEdit
                    .getText().toString().length());
        } else {
            this.activity.passwordEdit
                    .setTransformationMethod(PasswordTransformationMethod.getInstance());
            // The same cursor placement is used in both branches, so typing continues at the end
            // whichever way the toggle goes.
            this.activity.passwordEdit.setSelection(this.activity.passwordEdit
                    .getText().toString().length());
        }
    }
}
