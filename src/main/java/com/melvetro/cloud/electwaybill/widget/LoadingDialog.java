/*
 * Shows a square, translucent window with a message and an icon that spins until the dialog is
 * dismissed. The constructors only store settings: onCreate builds the views, sizes the window and
 * starts the rotation, and dismiss cancels it. The two shorter constructors fix LoadingDialogTheme
 * and make the dialog non-cancelable, while the five-argument one takes the theme and the cancel
 * flag directly.
 */
package com.melvetro.cloud.electwaybill.widget;

import com.melvetro.cloud.electwaybill.R;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LoadingDialog extends Dialog
{

    private String message;
    private int iconResId;
    private boolean cancelable;
    private RotateAnimation rotateAnimation;
    private int backgroundResId;
    private LinearLayout contentLayout;

    public LoadingDialog(@NonNull Context context, int backgroundResId, String message, int iconResId)
    {
        this(context, R.style.LoadingDialogTheme, message, iconResId, false);
        // This is set after this(...) returns, which works because the field is read only in
        // initViews during onCreate. The five-argument constructor leaves it at 0, and
        // setBackgroundResource(0) removes the background.
        this.backgroundResId = backgroundResId;
    }

    /** The usual background and loading icon. */
    public LoadingDialog(@NonNull Context context, String message)
    {
        this(context, R.drawable.progress_operate, message, R.mipmap.ic_dialog_loading);
    }

    public LoadingDialog(@NonNull Context context,
                         int themeResId, String message, int iconResId, boolean cancelable)
    {
        super(context, themeResId);
        this.message = message;
        this.iconResId = iconResId;
        this.cancelable = cancelable;
    }

    private void initViews()
    {
        this.setContentView(R.layout.dialog_loading);
        int width = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        WindowManager.LayoutParams lParams = getWindow().getAttributes();
        // Alpha 0.3 makes the whole window, content included, 30% opaque.
        lParams.alpha = 0.3f;
        // One third of the display width is used for both sides, so on a 1080px-wide display the
        // window is 360x360.
        lParams.width = width / 3;
        lParams.height = lParams.width;
        getWindow().setAttributes(lParams);
        setCancelable(cancelable);


        contentLayout = findViewById(R.id.dialog_content);
        contentLayout.setBackgroundResource(backgroundResId);

        TextView tvMessage = findViewById(R.id.tv_loading);
        ImageView iconView = findViewById(R.id.layout_content);

        tvMessage.setText(message);
        iconView.setImageResource(iconResId);

        // measure(0, 0) passes UNSPECIFIED specs, which gives the icon's natural size before
        // layout so the pivot can be its center; a 96x96 icon turns about (48, 48).
        iconView.measure(0, 0);
        rotateAnimation = new RotateAnimation(0, 360, iconView.getMeasuredWidth()/2, iconView.getMeasuredHeight() / 2);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(1000);
        // One turn takes 1000ms and repeats without end; in this class only dismiss cancels it.
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        iconView.startAnimation(rotateAnimation);
    }

    @Override
    public void dismiss()
    {
        // rotateAnimation exists only once onCreate has run, that is once the dialog was shown.
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Log.d("LoadingDialog", "onCreate: ");
        initViews();

    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event)
    {
        // For the back key the superclass handler is skipped, and the event counts as handled only
        // when cancelable is true.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            return cancelable;
        }
        return super.onKeyDown(keyCode, event);
    }
}
