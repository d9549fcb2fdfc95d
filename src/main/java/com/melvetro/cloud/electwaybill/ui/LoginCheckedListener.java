/*
 * Placeholder listener that keeps no reference to the screen and reacts to no change.
 */
package com.melvetro.cloud.electwaybill.ui;

import android.widget.CompoundButton;

/**
 * 记住密码勾选监听器. Remembering is not offered yet (the box's click says so), so a change of
 * the box keeps nothing: the screen reads the box itself when it opens.
 */
class LoginCheckedListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * The activity argument is accepted and dropped.
     */
    LoginCheckedListener(LoginActivity activity) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }
}
