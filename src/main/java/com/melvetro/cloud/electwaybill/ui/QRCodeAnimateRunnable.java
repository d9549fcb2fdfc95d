package com.melvetro.cloud.electwaybill.ui;

import android.view.View;

/**
 * Shows the loading image and starts its spin animation; spinAnimation must be loaded first.
 */
class QRCodeAnimateRunnable implements Runnable {
    final QRCodeActivity activity;

    QRCodeAnimateRunnable(QRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.loadingImage.setVisibility(View.VISIBLE);
        this.activity.loadingImage.startAnimation(this.activity.spinAnimation);
    }
}
