/*
 * Click handler that ends the whole app process by killing its own pid, without the normal finish
 * and destroy steps for activities.
 */
package com.melvetro.cloud.electwaybill.ui;

import android.os.Process;
import android.view.View;

/**
 * 退出
 */
class ExitClickListener implements View.OnClickListener {

    final BrowserActivity activity;

    ExitClickListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Process.killProcess(Process.myPid());
    }
}
