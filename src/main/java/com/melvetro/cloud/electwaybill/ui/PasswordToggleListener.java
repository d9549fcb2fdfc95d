/*
 * Switches the modify screen's password field between plain and masked text as the checkbox
 * toggles, and keeps the cursor at the end of the entered text after each switch.
 */
package com.melvetro.cloud.electwaybill.ui;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

class PasswordToggleListener implements CompoundButton.OnCheckedChangeListener {
    final ModifyActivity activity;

    PasswordToggleListener(ModifyActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示密码
            // Setting a new transformation method can reset the selection, so the cursor is put
            // back after the last character in both branches.
            activity.passwordInput.setSelection(activity.passwordInput.getText().toString().length());
        } else {
            activity.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏密码
            activity.passwordInput.setSelection(activity.passwordInput.getText().toString().length());
        }
    }
}
