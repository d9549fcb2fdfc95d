/*
 * Runnable that hides the loading layout and, only in air-table mode where transportType is empty,
 * makes the submit action button visible.
 */
package com.melvetro.cloud.electwaybill.ui;

import android.view.View;

import com.melvetro.cloud.electwaybill.utils.StringUtils;

/**
 * 隐藏加载并显示按钮
 */
class ShowButtonTask implements Runnable {

    final WebViewActivity activity;

    ShowButtonTask(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadingLayout.setVisibility(View.GONE);
        if (StringUtils.isEmpty(activity.transportType)) {
            activity.actionButton.setVisibility(View.VISIBLE);
        }
    }
}
