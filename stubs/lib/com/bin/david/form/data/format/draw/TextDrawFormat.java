package com.bin.david.form.data.format.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.bin.david.form.data.form.IForm;

/**
 * Replacement for SmartTable's text drawing: the value wrapped to the cell width, centred
 * vertically, aligned as the cell's IForm asks (centred otherwise).
 */
public class TextDrawFormat<T> implements IDrawFormat<T> {

    @Override
    public int measureHeight(T t, String value, int position, int width, TextPaint paint) {
        return makeLayout(t, value, width, paint).getHeight();
    }

    @Override
    public void draw(Canvas canvas, Rect rect, T t, String value, int position, TextPaint paint) {
        StaticLayout layout = makeLayout(t, value, rect.width(), paint);
        canvas.save();
        canvas.translate(rect.left, rect.top + (rect.height() - layout.getHeight()) / 2F);
        layout.draw(canvas);
        canvas.restore();
    }

    private StaticLayout makeLayout(T t, String value, int width, TextPaint paint) {
        Paint.Align align = t instanceof IForm ? ((IForm) t).getAlign() : null;
        Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
        if (align == Paint.Align.LEFT) {
            alignment = Layout.Alignment.ALIGN_NORMAL;
        } else if (align == Paint.Align.RIGHT) {
            alignment = Layout.Alignment.ALIGN_OPPOSITE;
        }
        return new StaticLayout(value == null ? "" : value, paint, Math.max(width, 0), alignment, 1F, 0F, false);
    }
}
