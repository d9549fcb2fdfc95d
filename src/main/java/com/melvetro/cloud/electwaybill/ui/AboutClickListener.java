/*
 * Click handler that closes the given activity through IntentHelper's finishWithAnimation, so it
 * finishes with the helper's transition instead of a plain finish.
 */
package com.melvetro.cloud.electwaybill.ui;

import android.view.View;

import com.melvetro.cloud.electwaybill.utils.IntentHelper;

/**
 * 退出点击
 */
class AboutClickListener implements View.OnClickListener {

    final AboutActivity activity;

    AboutClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IntentHelper.getInstance().finishWithAnimation(activity);
    }
}
