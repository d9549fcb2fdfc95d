package com.bin.david.form.data.style;

import android.graphics.Color;
import android.graphics.Paint;

/**
 * Replacement for SmartTable's grid line style: a colour and a stroke width in pixels.
 */
public class LineStyle {
    private int color = Color.GRAY;
    private float width = 1F;

    public LineStyle setColor(int color) {
        this.color = color;
        return this;
    }

    public LineStyle setWidth(float width) {
        this.width = width;
        return this;
    }

    /**
     * Sets the paint up to draw lines in this style.
     */
    public void fillPaint(Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(width);
    }
}
