package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

/**
 * Replacement for the image picker's image loading hook, which the app supplies.
 */
public interface ImageLoader {

    /** Loads a thumbnail of the image file into the view. */
    void loadImage(ImageView imageView, String imagePath);
}
