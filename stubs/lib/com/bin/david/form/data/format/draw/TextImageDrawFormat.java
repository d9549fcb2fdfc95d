package com.bin.david.form.data.format.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.Layout;
import android.text.TextPaint;

/**
 * Replacement for SmartTable's text-and-image cell drawing: the subclass gives a bitmap per cell
 * (null for text only), drawn imageWidth x imageHeight pixels on the given side of the text,
 * drawPadding pixels from it; image and text are centred in the cell together.
 */
public abstract class TextImageDrawFormat<T> extends TextDrawFormat<T> {
    public static final int LEFT = 0;
    public static final int TOP = 1;
    public static final int RIGHT = 2;
    public static final int BOTTOM = 3;

    private final int imageWidth;
    private final int imageHeight;
    private final int direction;
    private final int drawPadding;

    public TextImageDrawFormat(int imageWidth, int imageHeight, int direction, int drawPadding) {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.direction = direction;
        this.drawPadding = drawPadding;
    }

    /**
     * The context the subclass loads its images with.
     */
    protected abstract Context getContext();

    /**
     * The image for the cell of the given row, or null for text only.
     */
    protected abstract Bitmap getBitmap(T t, String value, int position);

    @Override
    public int measureHeight(T t, String value, int position, int width, TextPaint paint) {
        if (getBitmap(t, value, position) == null) {
            return super.measureHeight(t, value, position, width, paint);
        }
        if (isEmpty(value)) {
            return imageHeight;
        }
        if (direction == LEFT || direction == RIGHT) {
            int textHeight = super.measureHeight(t, value, position, width - imageWidth - drawPadding, paint);
            return Math.max(imageHeight, textHeight);
        }
        return imageHeight + drawPadding + super.measureHeight(t, value, position, width, paint);
    }

    @Override
    public void draw(Canvas canvas, Rect rect, T t, String value, int position, TextPaint paint) {
        Bitmap bitmap = getBitmap(t, value, position);
        if (bitmap == null) {
            super.draw(canvas, rect, t, value, position, paint);
            return;
        }
        boolean hasText = !isEmpty(value);
        Rect image = new Rect();
        Rect text = new Rect(rect);
        if (direction == LEFT || direction == RIGHT) {
            int textWidth = hasText ? (int) Math.min(Math.ceil(Layout.getDesiredWidth(value, paint)),
                    rect.width() - imageWidth - drawPadding) : 0;
            int total = imageWidth + (hasText ? drawPadding + textWidth : 0);
            int left = rect.centerX() - total / 2;
            int imageLeft = direction == LEFT ? left : left + total - imageWidth;
            image.set(imageLeft, rect.centerY() - imageHeight / 2, imageLeft + imageWidth, rect.centerY() + imageHeight / 2);
            text.left = direction == LEFT ? image.right + drawPadding : left;
            text.right = text.left + textWidth;
        } else {
            int textHeight = hasText ? super.measureHeight(t, value, position, rect.width(), paint) : 0;
            int total = imageHeight + (hasText ? drawPadding + textHeight : 0);
            int top = rect.centerY() - total / 2;
            int imageTop = direction == TOP ? top : top + total - imageHeight;
            image.set(rect.centerX() - imageWidth / 2, imageTop, rect.centerX() + imageWidth / 2, imageTop + imageHeight);
            text.top = direction == TOP ? image.bottom + drawPadding : top;
            text.bottom = text.top + textHeight;
        }
        canvas.drawBitmap(bitmap, null, image, null);
        if (hasText) {
            super.draw(canvas, text, t, value, position, paint);
        }
    }

    private static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
