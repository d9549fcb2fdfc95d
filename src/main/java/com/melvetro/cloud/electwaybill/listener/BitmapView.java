package com.melvetro.cloud.electwaybill.listener;

import android.graphics.Bitmap;

/**
 * Shows either a Bitmap or a code string, in addition to the BaseView callbacks.
 */
public interface BitmapView extends BaseView {
    void showBitmap(Bitmap data);

    void showCode(String data);
}
