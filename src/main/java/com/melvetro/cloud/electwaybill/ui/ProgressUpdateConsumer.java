package com.melvetro.cloud.electwaybill.ui;

class ProgressUpdateConsumer implements io.reactivex.functions.Consumer<Integer> {
    final PushImgActivity activity;

    ProgressUpdateConsumer(PushImgActivity a) {
        activity = a;
    }

    @Override
    public void accept(final Integer progress) throws Exception {
        activity.runOnUiThread(new PushImgTask(this, progress));
    }
}
