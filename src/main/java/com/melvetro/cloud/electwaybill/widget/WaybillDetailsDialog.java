/*
 * Base for bottom dialogs about one waybill: the constructor stores the details and sets up the
 * window at once. It lets the subclass bind its content before the window is made full width,
 * wrap-content height, bottom-aligned, animated and transparent.
 */
package com.melvetro.cloud.electwaybill.widget;

import com.melvetro.cloud.electwaybill.R;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.melvetro.cloud.electwaybill.bean.WaybillDetailsBean;

public abstract class WaybillDetailsDialog extends Dialog {
    private WaybillDetailsBean details;

    public WaybillDetailsDialog(Context context, WaybillDetailsBean details) {
        super(context);
        this.details = details;
        this.setupWindow();
    }

    protected void setupWindow() {
        Window window = this.getWindow();
        // The title feature has to be requested before bindDetails adds content, or Android
        // throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        this.bindDetails(details);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams win = window.getAttributes();
        win.width = ViewGroup.LayoutParams.MATCH_PARENT;
        win.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.windowAnimations = R.style.DialogBottomAnimation;
        win.gravity = Gravity.BOTTOM;
        window.setAttributes(win);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    protected abstract void bindDetails(WaybillDetailsBean details);
}
