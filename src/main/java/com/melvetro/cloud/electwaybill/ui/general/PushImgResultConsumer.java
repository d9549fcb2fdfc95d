/*
 * Receives an image index from an RxJava stream and posts a PushImgResultRunnable to the
 * activity's UI thread to remove that image.
 */
package com.melvetro.cloud.electwaybill.ui.general;

import io.reactivex.functions.Consumer;

class PushImgResultConsumer implements Consumer<Integer> {

    final GPushImgActivity activity;

    PushImgResultConsumer(GPushImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Integer index) throws Exception {
        activity.runOnUiThread(new PushImgResultRunnable(this, index));
    }
}
