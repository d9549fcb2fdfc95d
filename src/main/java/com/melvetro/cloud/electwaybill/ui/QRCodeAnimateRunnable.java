package com.melvetro.cloud.electwaybill.ui;

/**
 * Starts the spin animation on the loading image; spinAnimation must be loaded first.
 */
class QRCodeAnimateRunnable implements Runnable {
    final QRCodeActivity activity;

    QRCodeAnimateRunnable(QRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.loadingImage.startAnimation(this.activity.spinAnimation);
    }
}
