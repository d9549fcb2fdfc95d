package com.melvetro.cloud.electwaybill.ui;

import android.view.View;

/**
 * Hides the scan result image, then calls showRetry on the activity.
 */
class QRCodeHideRunnable implements Runnable {
    final QRCodeActivity activity;
    QRCodeHideRunnable(QRCodeActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        this.activity.resultImage.setVisibility(View.GONE);
        this.activity.showRetry();
    }
}
