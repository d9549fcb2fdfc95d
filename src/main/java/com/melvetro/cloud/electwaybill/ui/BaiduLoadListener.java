/*
 * Click handler that loads BrowserActivity.HOME_URL into the activity's web view, and does nothing
 * while that web view is null.
 */
package com.melvetro.cloud.electwaybill.ui;

import android.view.View;

/**
 * 加载百度首页
 */
class BaiduLoadListener implements View.OnClickListener {

    final BrowserActivity activity;

    BaiduLoadListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.webView != null) {
            activity.webView.loadUrl(BrowserActivity.HOME_URL);
        }
    }
}
