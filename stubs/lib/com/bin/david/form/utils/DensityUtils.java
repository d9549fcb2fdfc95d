package com.bin.david.form.utils;

import android.content.Context;

/**
 * Replacement for SmartTable's unit helper.
 */
public class DensityUtils {

    /**
     * Density-independent pixels to whole pixels, rounded to the nearest.
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
