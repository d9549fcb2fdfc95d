/*
 * Click handler that moves the browser activity's web view one page forward in its history. It
 * does nothing without a web view or a later page.
 */
package com.melvetro.cloud.electwaybill.ui;

import android.view.View;

/**
 * 前进按钮点击事件监听器
 */
class ForwardClickListener implements View.OnClickListener {

    final BrowserActivity activity;

    ForwardClickListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.webView != null && this.activity.webView.canGoForward())
            this.activity.webView.goForward();
    }
}
