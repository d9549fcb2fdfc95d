/*
 * Shows an indeterminate progress bar tinted dark blue, with a message. onCreate sets the
 * loading_progress layout before initViews so the lookups find their views, and initViews makes
 * the dialog non-cancelable, so the back key cannot close it and the caller must dismiss it.
 */
package com.melvetro.cloud.electwaybill.widget;

import com.melvetro.cloud.electwaybill.R;
import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.widget.TextView;

public class ProgressDialog extends Dialog
{
    private ContentLoadingProgressBar progressBar;
    private String message;
    private TextView messageView;

    private Context context;

    public ProgressDialog(Context context, String message)
    {
        // This constructor uses the default dialog theme; the second one takes a theme resource
        // instead.
        super(context);
        this.message = message;
        this.context = context;
    }


    public ProgressDialog(Context context, int themeResId, String message)
    {
        super(context, themeResId);
        this.message = message;
        this.context = context;
    }

    private void initViews()
    {
        progressBar = findViewById(R.id.progress_bar);
        messageView = findViewById(R.id.tv_message);
        messageView.setText(message);
        // MULTIPLY multiplies the drawable's colors by holo_blue_dark rather than replacing them.
        progressBar.getIndeterminateDrawable().setColorFilter(
                ContextCompat.getColor(context, android.R.color.holo_blue_dark),
                PorterDuff.Mode.MULTIPLY);
        setCancelable(false);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.loading_progress);
        initViews();
    }
}
