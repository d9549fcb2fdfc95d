/*
 * Loads whatever text is in the address field into the web view as typed, without checking it, and
 * then gives the web view focus.
 */
package com.melvetro.cloud.electwaybill.ui;

import android.view.View;

/**
 * 地址跳转栏跳转地址按钮点击事件监听器
 */
class GoUrlClickListener implements View.OnClickListener {
    final BrowserActivity activity;

    GoUrlClickListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String address = this.activity.urlInput.getText().toString();
        this.activity.webView.loadUrl(address);
        // Moving focus here takes it from the address field, so UrlFocusListener then hides the go
        // button and shows the page title.
        this.activity.webView.requestFocus();
    }
}
