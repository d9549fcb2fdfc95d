/*
 * Page callbacks for BrowserActivity's web view: each finished page schedules message 0 on the
 * activity's handler after 5000 ms and, on API 16 and up, refreshes the navigation buttons.
 */
package com.melvetro.cloud.electwaybill.ui;

import android.os.Build;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 浏览器页面回调
 */
class BrowserWebViewClient extends WebViewClient {

    final BrowserActivity activity;

    BrowserWebViewClient(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.handler.sendEmptyMessageDelayed(0, 5000);
        if (Integer.parseInt(Build.VERSION.SDK) >= 16) {
            activity.updateNavigationButtons(view);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the web view load every link itself.
        return false;
    }
}
