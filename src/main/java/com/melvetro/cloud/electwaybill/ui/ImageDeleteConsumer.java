/*
 * Takes a position from the bus and hands it to PushImgTask on the activity's UI thread.
 */
package com.melvetro.cloud.electwaybill.ui;

class ImageDeleteConsumer implements io.reactivex.functions.Consumer<Integer> {
    final PushImgActivity activity;

    ImageDeleteConsumer(PushImgActivity a) {
        activity = a;
    }

    @Override
    public void accept(final Integer position) throws Exception {
        // accept may run off the main thread, so the work is posted to it.
        activity.runOnUiThread(new PushImgTask(this, position));
    }
}
