package com.bin.david.form.data.style;

/**
 * Replacement for SmartTable's text style. The app builds one but hands it to no table, so
 * nothing is kept.
 */
public class FontStyle {

    public FontStyle setTextSize(int textSize) {
        return this;
    }

    public FontStyle setTextColor(int textColor) {
        return this;
    }
}
