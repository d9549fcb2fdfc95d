/*
 * Detects the soft keyboard opening, closing or resizing on each global layout pass, and scrolls a
 * FloatOnKeyboardLayout so a target view stays above it. All state lives on the layout: rootBottom
 * is the bottom of the first visible frame seen, keyboardHeight is how far the current frame falls
 * short of it, and lastKeyboardHeight, with -1 meaning no height stored yet, gates change
 * detection. A height that differs from the last one triggers a scroll and a call to the layout's
 * keyboardListener.
 */
package com.melvetro.cloud.electwaybill.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.ViewTreeObserver;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{

    final FloatOnKeyboardLayout layout;


    KeyboardLayoutListener(FloatOnKeyboardLayout layout) {
        this.layout = layout;
    }

    /**
     * 键盘状态可能发生切换,调整联动View
     */
    private void onKeyboardVisibilityChanged()
    {

        if (layout.keyboardHeight > 0) // 键盘显示
        {
            scrollToKeepVisible();

            if (layout.keyboardListener != null)
            {
                layout.keyboardListener.onKeyboardStateChanged(true);
            }
        }
        else // 键盘不显示
        {
            resetScroll();
            if (layout.keyboardListener != null)
            {
                layout.keyboardListener.onKeyboardStateChanged(false);
            }
        }
    }

    /**
     * 首次布局时记录用来计算View是否可见的Bottom
     */
    private void updateViewBottom()
    {
        // The target's bottom is recorded in window coordinates only while lastKeyboardHeight is
        // still -1, so later passes keep that first value even after the layout has scrolled.
        if (layout.lastKeyboardHeight != -1 || layout.targetView == null)
        {
            return;
        }
        int[] location = new int[2];
        layout.targetView.getLocationInWindow(location);
        layout.targetViewBottom = location[1] + layout.targetView.getHeight();

    }

    /**
     * 恢复Rootview的垂直方向位置
     */
    private void resetScroll()
    {
        scrollLayoutTo(0);
    }

    /**
     * 将Rootview向上滚动
     */
    private void scrollToKeepVisible()
    {
        if (null == layout.targetView)
        {
            // 没有目标View时直接滚动键盘的高度
            scrollLayoutTo(layout.keyboardHeight);
        }
        else
        {
            // 两者的和>rootview进入键盘之后的可见范围的bottom,说明只要软键盘一出现必然导致目标view被遮挡
            boolean istooclose = layout.rootBottom - layout.keyboardHeight < layout.targetViewBottom + layout.bottomMargin;
            if (istooclose)
            {
                // Example: rootBottom 1920, keyboardHeight 800, targetViewBottom 1500 and
                // bottomMargin 20 give 1120 < 1520, so the layout scrolls to 1500 - 1120 + 20 =
                // 400, which leaves the target's bottom 20px above the keyboard.
                scrollLayoutTo(layout.targetViewBottom - (layout.rootBottom - layout.keyboardHeight) + layout.bottomMargin);
            }
        }
    }

    /**
     * 调整RootView的位置
     */
    private void scrollLayoutTo(int y)
    {
        // scrollTo sets an absolute offset, so repeated calls with the same y do not add up.
        layout.scrollTo(0, y);
    }

    @Override
    public void onGlobalLayout()
    {
        // 记录目标View的底部位置
        updateViewBottom();

        // 判断软键盘是否显示,首先获取rootview进入键盘之后的可见范围
        Rect rect = new Rect();
        ((Activity) layout.context).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

        if (0 == layout.rootBottom)
        {
            // The first pass, while rootBottom is 0, stores the frame bottom as the reference that
            // every later keyboard height is measured against.
            layout.rootBottom = rect.bottom;
        }
        layout.keyboardHeight = layout.rootBottom - rect.bottom;
        // 之前初始化过并且跟之前的值不同,说明状态发生了变化,是关就是开
        if (layout.lastKeyboardHeight != -1 && layout.keyboardHeight != layout.lastKeyboardHeight)
        {
            // The first pass only stores a height. Callbacks start on the next pass, and only when
            // the height changes, so a keyboard resize from 800 to 700 re-scrolls and reports true
            // again.
            onKeyboardVisibilityChanged();
        }
        layout.lastKeyboardHeight = layout.keyboardHeight;
    }
}
