/*
 * Stops the loading image's animation and hides it on the QR code activity, doing nothing when
 * that view is null.
 */
package com.melvetro.cloud.electwaybill.ui;

import android.view.View;

class HideViewTask implements Runnable {
    final QRCodeActivity activity;

    HideViewTask(QRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.loadingImage != null) {
            activity.loadingImage.clearAnimation();
            activity.loadingImage.setVisibility(View.GONE);
        }
    }
}
