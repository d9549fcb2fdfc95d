/*
 * Draws the image as usual and then, while the message flag is set, paints a red circle with a
 * white count over the top-right corner. Both setters store their value and invalidate, so the
 * next draw shows the change.
 */
package com.melvetro.cloud.electwaybill.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An image with a red badge at its top-right corner showing the message number (point mode 3, the
 * only mode the app uses). The badge shows while there is a message.
 */
public class IMGRigTopPointView extends AppCompatImageView {

    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int number;
    private boolean haveMessage;

    public IMGRigTopPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pointPaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The size is 11 sp, so it follows the user's font scale: at scaledDensity 2 it is 22 px.
        textPaint.setTextSize(11 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setPointMode(int pointMode) {
    }

    public void setMessageNum(int number) {
        this.number = number;
        invalidate();
    }

    public int getNumber() {
        return number;
    }

    public void setHaveMesage(boolean haveMessage) {
        this.haveMessage = haveMessage;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!haveMessage) {
            return;
        }
        // With 22 px text the radius is 17.6 px and cx is width − 17.6, so the circle touches the
        // top and right edges.
        float radius = textPaint.getTextSize() * 0.8f;
        float cx = getWidth() - radius;
        canvas.drawCircle(cx, radius, radius, pointPaint);
        String text = number > 99 ? "99+" : String.valueOf(number);
        // ascent is negative, so subtracting half of descent + ascent moves the baseline down to
        // centre the glyphs on the circle.
        canvas.drawText(text, cx, radius - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
