package com.lcw.library.imagepicker.provider;

import android.content.Context;
import android.support.v4.content.FileProvider;

/**
 * Replacement for the image picker's file provider, which shares photo files by content URI.
 */
public class ImagePickerProvider extends FileProvider {

    /**
     * The provider's authority: the app's package name followed by ".provider".
     */
    public static String getFileProviderName(Context context) {
        return context.getPackageName() + ".provider";
    }
}
