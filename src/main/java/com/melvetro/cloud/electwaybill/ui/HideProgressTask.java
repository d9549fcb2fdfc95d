/*
 * Runnable that hides the web page's loading layout, so the hiding can be posted to a handler or a
 * view.
 */
package com.melvetro.cloud.electwaybill.ui;

import android.view.View;

/**
 * 隐藏进度条
 */
class HideProgressTask implements Runnable {

    final WebViewActivity activity;

    HideProgressTask(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadingLayout.setVisibility(View.GONE);
    }
}
