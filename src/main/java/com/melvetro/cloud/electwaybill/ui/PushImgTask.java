/*
 * Runnable that, when run, calls removePath on the consumer's activity with the stored position.
 */
package com.melvetro.cloud.electwaybill.ui;

class PushImgTask implements Runnable {
    final ImageDeleteConsumer consumer;
    final Integer position;

    PushImgTask(ImageDeleteConsumer consumer, Integer position) {
        this.consumer = consumer;
        this.position = position;
    }

    @Override
    public void run() {
        consumer.activity.removePath(position);
    }
}
