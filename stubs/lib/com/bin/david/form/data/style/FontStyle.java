package com.bin.david.form.data.style;

/**
 * Replacement for SmartTable's text style: a text size in pixels and a colour. The app builds one
 * but hands it to no table, so nothing here reads it back.
 */
public class FontStyle {
    private int textSize;
    private int textColor;

    public FontStyle setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public FontStyle setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }
}
