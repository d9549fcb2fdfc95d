/*
 * Shows one bitmap, passed in at construction, in a dialog built from the dialog_show_bitmap
 * layout. onCreate inflates the layout, finds a loading image and the main image, loads the
 * progress_rotate animation with a linear interpolator, and puts the bitmap into the main image.
 */
package com.melvetro.cloud.electwaybill.widget;

import com.melvetro.cloud.electwaybill.R;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

public class BitmapDialog extends Dialog implements View.OnClickListener
{

    private Context context;
    private Bitmap bitmap;


    private Animation loadingAnimation;
    private ImageView loadingView;
    private ImageView imageView;

    public BitmapDialog(Context context, Bitmap bitmap)
    {
        super(context);
        // The context is kept because onCreate needs it later to load the animation resource.
        this.context = context;
        this.bitmap = bitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_show_bitmap);

        loadingView = findViewById(R.id.img_loading);
        imageView = findViewById(R.id.main_image);
        loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.progress_rotate);
        loadingAnimation.setInterpolator(new LinearInterpolator());

        // The bitmap is set inside onCreate, so it must be passed in before the dialog is first
        // shown; a null bitmap leaves the image empty.
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public void onClick(View v)
    {

    }
}
