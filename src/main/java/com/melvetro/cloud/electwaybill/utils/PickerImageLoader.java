/*
 * Glide loads each picked image path into the picker's cell, centre-cropped so the whole cell is
 * filled.
 */
package com.melvetro.cloud.electwaybill.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lcw.library.imagepicker.utils.ImageLoader;

/**
 * Loads the image picker's pictures with Glide.
 */
public class PickerImageLoader implements ImageLoader {

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext()).load(imagePath).centerCrop().into(imageView);
    }
}
