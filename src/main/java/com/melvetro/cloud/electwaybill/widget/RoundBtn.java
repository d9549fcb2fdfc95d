/*
 * Draws a button on its own GradientDrawable, with fill, stroke, corner radius and shape taken
 * from XML attributes. Every constructor reaches the three-argument one, which reads the
 * attributes and applies the style. applyStyle colors the fill by the enabled state and, when
 * enabled, attaches a RoundBtnTouchListener; applyStateColor switches between the pressed and
 * enabled fills according to the touch action.
 */
package com.melvetro.cloud.electwaybill.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;

import com.melvetro.cloud.electwaybill.R;
import com.melvetro.cloud.electwaybill.utils.AppUtils;

public class RoundBtn extends AppCompatButton {

    private float strokeWidth;
    private int strokeColor;
    protected int shape;
    private float cornerRadius;
    GradientDrawable background;
    private boolean enabled;
    private int disabledColor;
    private int pressedColor;
    private int enabledColor;
    /**
     * True until setOnClickListener is called, which sets it to false; applyStateColor returns
     * this value.
     */
    private boolean hasClickListener = true;

    private Context context;

    public RoundBtn(Context context) {
        this(context, null);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        hasClickListener = false;
    }

    public RoundBtn(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.RoundBtn);
        disabledColor = attributes.getColor(R.styleable.RoundBtn_rbBgUnable, ContextCompat.getColor(context, R.color.round_btn_default));
        enabledColor = attributes.getColor(R.styleable.RoundBtn_rbBgEnabled, ContextCompat.getColor(context, R.color.round_btn_default));
        pressedColor = attributes.getColor(R.styleable.RoundBtn_rbBgPressed, ContextCompat.getColor(context, R.color.round_btn_default));

        strokeColor = attributes.getColor(R.styleable.RoundBtn_rbStrokeColor, ContextCompat.getColor(context, R.color.round_btn_default));
        // Stroke width is read as an integer and later converted with dp2px, so it is treated as
        // dp.
        strokeWidth = attributes.getInt(R.styleable.RoundBtn_rbStrokeWidth, AppUtils.dp2px(context, 0));
        // The radius is read as a float and turned into pixels at setCornerRadius; for example, 8
        // becomes dp2px(context, 8).
        cornerRadius = attributes.getFloat(R.styleable.RoundBtn_rbVertexRadius, AppUtils.dp2px(context, 0));
        enabled = attributes.getBoolean(R.styleable.RoundBtn_rbTouchable, true);
        // Shape defaults to 1, which GradientDrawable treats as OVAL; 0 gives a rectangle.
        shape = attributes.getInteger(R.styleable.RoundBtn_rbShape, 1);
        background = new GradientDrawable();
        background.setShape(shape);
        background.setCornerRadius(AppUtils.dp2px(context, cornerRadius));
        applyStyle();
        setGravity(Gravity.CENTER);
        attributes.recycle();

    }

    public RoundBtn(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        readAttributes(context, attrs);
    }

    /**
     * An enabled state set at runtime restyles the button, so its fill and touch listener follow.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The null check covers calls made before readAttributes has built the background, such as
        // from the superclass constructor; the inequality check ends the recursion, since
        // applyStyle calls setEnabled with the same value.
        if (background != null && this.enabled != enabled) {
            this.enabled = enabled;
            applyStyle();
        }
    }

    private void applyStyle() {
        setEnabled(enabled);
        if (enabled) {
            background.setColor(enabledColor);
        } else {
            background.setColor(disabledColor);
        }
        // A zero stroke color means no stroke is set.
        if (strokeColor != 0) {
            background.setStroke(AppUtils.dp2px(context, strokeWidth), strokeColor);
        }
        setBackgroundDrawable(background);
        if (enabled) {
            setOnTouchListener(new RoundBtnTouchListener(this));
        }
    }

    public boolean applyStateColor(int action) {
        // Down shows the pressed color, up or cancel restores the enabled color, and other actions
        // leave the fill as it is.
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                background.setColor(pressedColor);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                background.setColor(enabledColor);
                break;
        }
        return hasClickListener;
    }

}
