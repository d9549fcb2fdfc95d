/*
 * Picks an icon by position when the table draws a Form cell. Position 6 gets a green or gray
 * city-delivery image, chosen from the activity's current tableBean flag. Position 16 reuses the
 * bitmap given to the constructor, and every other position gets null, meaning no image.
 */
package com.melvetro.cloud.electwaybill.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.melvetro.cloud.electwaybill.R;
import com.melvetro.cloud.electwaybill.bean.Form;

/**
 * Supplies the icons for Form cells. The image size, direction and padding are passed to the parent
 * in the order they are received.
 */
class FormBitmapProvider extends com.bin.david.form.data.format.draw.TextImageDrawFormat<Form> {

    final TableActivity activity;
    final Bitmap iconBitmap;

    FormBitmapProvider(TableActivity activity, int imageWidth, int imageHeight, int direction, int drawPadding, Bitmap iconBitmap) {
        super(imageWidth, imageHeight, direction, drawPadding);
        this.activity = activity;
        this.iconBitmap = iconBitmap;
    }

    protected Context getContext() {
        return activity;
    }

    @Override
    protected Bitmap getBitmap(Form value, String tag, int pos) {
        // The position 6 image is decoded from resources on each call, so it follows the tableBean
        // flag at draw time, not at construction.
        if (pos == 6) {
            if (activity.isNonZero(activity.tableBean.getCityDeliveryFlag())) {
                return BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.city_delivery_green_small);
            } else {
                return BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.city_delivery_gray);
            }
        } else if (pos == 16) {
            return iconBitmap;
        } else {
            // Null tells the parent format to draw no image for this position.
            return null;
        }
    }
}
