/*
 * Handles two message codes for BrowserActivity: 0 loads the next numbered local HTML page and
 * advances pageIndex, and 1 calls initWebView. BrowserWebViewClient sends 0 five seconds after
 * each page finishes, so the two form a loop through pages pageIndex, pageIndex+1, and so on,
 * while activity.loading is true.
 */
package com.melvetro.cloud.electwaybill.ui;

import android.os.Handler;
import android.os.Message;

/**
 * 浏览器处理
 */
class BrowserHandler extends Handler {

    final BrowserActivity activity;

    BrowserHandler(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if (activity.loading) {
                    String urlString = "file:///sdcard/outputHtml/html/" + Integer.toString(activity.pageIndex) + ".html";
                    if (activity.webView != null) {
                        activity.webView.loadUrl(urlString);
                    }
                    activity.pageIndex++;
                    break;
                } else {
                    // When loading is false the message is dropped without reaching
                    // super.handleMessage, and no new page load means no new message 0, which ends
                    // the loop.
                    return;
                }
            case 1:
                activity.initWebView();
                break;
        }
        super.handleMessage(msg);
    }
}
