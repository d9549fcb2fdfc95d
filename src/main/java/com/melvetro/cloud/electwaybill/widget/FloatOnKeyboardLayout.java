/*
 * Keeps the keyboard-following state in package-private fields. All measuring and scrolling is
 * left to the KeyboardLayoutListener it registers, which is given this layout and so can reach
 * those fields.
 */
package com.melvetro.cloud.electwaybill.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A layout that scrolls up when the soft keyboard opens so that its target view stays visible
 * (KeyboardLayoutListener does the work). Its context must be an Activity.
 */
public class FloatOnKeyboardLayout extends FrameLayout {

    /** Told when the keyboard opens or closes. */
    public interface KeyboardListener {
        void onKeyboardStateChanged(boolean shown);
    }

    final Context context;
    View targetView;
    KeyboardListener keyboardListener;
    int keyboardHeight;
    int lastKeyboardHeight = -1;
    int rootBottom = 0;
    int targetViewBottom;
    int bottomMargin;

    public FloatOnKeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Registered in the constructor, so the listener runs on every global layout of the tree
        // from the very first one.
        getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
    }
}
