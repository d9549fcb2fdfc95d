/*
 * Right-button handler for a MessageDialog that only closes the home activity's confirmDialog and
 * leaves the rest of the activity's state as it is.
 */
package com.melvetro.cloud.electwaybill.ui;

import android.view.View;

import com.melvetro.cloud.electwaybill.widget.MessageDialog;

class DismissClickListener implements MessageDialog.RightClickListener {
    final HomeActivity activity;

    DismissClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.confirmDialog.dismiss();
    }
}
