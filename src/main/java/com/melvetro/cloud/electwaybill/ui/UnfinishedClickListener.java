/*
 * Click handler whose only effect is a long toast with a fixed message on the browser activity.
 */
package com.melvetro.cloud.electwaybill.ui;

import android.view.View;
import android.widget.Toast;

/**
 * 未完成的功能点击事件监听器
 */
class UnfinishedClickListener implements View.OnClickListener {
    final BrowserActivity activity;

    UnfinishedClickListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(this.activity, "not completed", Toast.LENGTH_LONG).show();
    }
}
