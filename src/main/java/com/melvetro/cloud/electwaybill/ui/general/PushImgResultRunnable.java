/*
 * Runs on the activity's UI thread and passes the index received by the consumer to
 * removeSelectedImage.
 */
package com.melvetro.cloud.electwaybill.ui.general;

class PushImgResultRunnable implements Runnable {

    final PushImgResultConsumer consumer;
    final Integer index;

    PushImgResultRunnable(PushImgResultConsumer consumer, Integer index) {
        this.consumer = consumer;
        this.index = index;
    }

    @Override
    public void run() {
        consumer.activity.removeSelectedImage(index);
    }
}
