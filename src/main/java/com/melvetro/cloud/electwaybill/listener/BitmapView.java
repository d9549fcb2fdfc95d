package com.melvetro.cloud.electwaybill.listener;

import android.graphics.Bitmap;

/**
 * Shows either a Bitmap or an error, in addition to the BaseView callbacks.
 */
public interface BitmapView extends BaseView {
    void showBitmap(Bitmap bitmap);

    void onError(String error);
}
