package com.bin.david.form.data.format.draw;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextPaint;

/**
 * Replacement for SmartTable's cell drawing: measures and draws one cell's content.
 */
public interface IDrawFormat<T> {

    /**
     * The height in pixels the content needs when given width pixels.
     */
    int measureHeight(T t, String value, int position, int width, TextPaint paint);

    /**
     * Draws the content inside rect (the cell less its padding).
     */
    void draw(Canvas canvas, Rect rect, T t, String value, int position, TextPaint paint);
}
