/*
 * Click handler that moves the browser activity's web view one page back in its history. It does
 * nothing when there is no web view or no earlier page.
 */
package com.melvetro.cloud.electwaybill.ui;

import android.view.View;

/**
 * 后退按钮点击事件监听器
 */
class BackClickListener implements View.OnClickListener {
    final BrowserActivity activity;

    BackClickListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.webView != null && this.activity.webView.canGoBack())
            this.activity.webView.goBack();
    }
}
