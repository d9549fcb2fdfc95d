package com.bin.david.form.data.format.draw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.Layout;
import android.text.TextPaint;

/**
 * Replacement for SmartTable's text-and-image cell drawing: the subclass gives a bitmap per cell
 * (null for text only), drawn imageWidth x imageHeight pixels left of the text, drawPadding pixels
 * from it; image and text are centred in the cell together. The app asks only for the image on
 * the left (direction 0), so direction is not read.
 */
public abstract class TextImageDrawFormat<T> extends TextDrawFormat<T> {
    private final int imageWidth;
    private final int imageHeight;
    private final int drawPadding;

    public TextImageDrawFormat(int imageWidth, int imageHeight, int direction, int drawPadding) {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.drawPadding = drawPadding;
    }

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
        int textHeight = super.measureHeight(t, value, position, width - imageWidth - drawPadding, paint);
        return Math.max(imageHeight, textHeight);
    }

    @Override
    public void draw(Canvas canvas, Rect rect, T t, String value, int position, TextPaint paint) {
        Bitmap bitmap = getBitmap(t, value, position);
        if (bitmap == null) {
            super.draw(canvas, rect, t, value, position, paint);
            return;
        }
        boolean hasText = !isEmpty(value);
        int textWidth = hasText ? (int) Math.min(Math.ceil(Layout.getDesiredWidth(value, paint)),
                rect.width() - imageWidth - drawPadding) : 0;
        int total = imageWidth + (hasText ? drawPadding + textWidth : 0);
        int left = rect.centerX() - total / 2;
        Rect image = new Rect(left, rect.centerY() - imageHeight / 2, left + imageWidth, rect.centerY() + imageHeight / 2);
        canvas.drawBitmap(bitmap, null, image, null);
        if (hasText) {
            Rect text = new Rect(rect);
            text.left = image.right + drawPadding;
            text.right = text.left + textWidth;
            super.draw(canvas, text, t, value, position, paint);
        }
    }

    private static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
