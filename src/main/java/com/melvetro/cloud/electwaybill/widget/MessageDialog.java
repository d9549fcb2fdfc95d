/*
 * Shows a two-button message dialog built through MessageDialog.Builder: the builder collects
 * title, message, button texts and listeners, and build() passes them to the private constructor,
 * so they stay fixed for the dialog's life. onCreate inflates view_message_dialog, ignores touches
 * outside the window and fills the views. Clicks go through DialogLeftButtonListener and
 * DialogRightButtonListener, which read the package-private listener fields, so clicking a button
 * whose listener was never set throws. Nothing here dismisses the dialog after a click; the
 * supplied listeners must do that.
 */
package com.melvetro.cloud.electwaybill.widget;

import com.melvetro.cloud.electwaybill.R;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class MessageDialog extends Dialog
{
    private final String title, message;
    private final String leftButtonText, rightButtonText;
    /**
     * These are package-private so the button helper classes can call them; either one may be
     * null.
     */
    final LeftClickListener leftClickListener;
    final RightClickListener rightClickListener;

    public interface LeftClickListener
    {
        void onClick(View view);
    }

    public interface RightClickListener
    {
        void onClick(View v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_message_dialog);
        // Only touches outside the window are ignored; the back key can still cancel the dialog.
        setCanceledOnTouchOutside(false);
        initViews();

    }

    private MessageDialog(@NonNull Context context,
                         String title,
                          String message,
                          String leftButton,
                          String rightButton,
                          LeftClickListener leftClickListener,
                          RightClickListener rightClickListener)
    {
        // Every instance uses MessageDialogTheme; the builder cannot change it.
        super(context, R.style.MessageDialogTheme);
        this.title = title;
        this.message = message;
        this.leftButtonText = leftButton;
        this.rightButtonText = rightButton;

        this.leftClickListener = leftClickListener;
        this.rightClickListener = rightClickListener;
    }


    /**
     * The Builder constructor is private, so this is the only way to get a builder.
     */
    public static Builder builder(Context context)
    {
        return new Builder(context);
    }

    /**
     * Fields left unset stay null and reach the dialog unchanged; initViews then keeps the
     * layout's default text for empty ones.
     */
    public static class Builder
    {
        private Context context;

        private String message;
        private String leftButtonText;
        private String rightButtonText;

        private LeftClickListener leftClickListener;
        private RightClickListener rightClickListener;

        private String title;

        public Builder setMessage(String message)
        {
            this.message = message;
            return this;
        }

        public Builder setTitle(String title)
        {
            this.title = title;
            return this;
        }

        private Builder(Context context)
        {
            this.context = context;
        }

        /**
         * A later call replaces both the text and the listener.
         */
        public Builder setLeftButton(String leftText, LeftClickListener listener)
        {
            leftButtonText = leftText;
            leftClickListener = listener;
            return this;
        }

        public Builder setRightButton(String rightText, RightClickListener listener)
        {
            rightButtonText = rightText;
            rightClickListener = listener;
            return this;
        }

        /** Same as setLeftButton. */
        public Builder addButton(String leftText, LeftClickListener listener)
        {
            return setLeftButton(leftText, listener);
        }

        /** Same as setRightButton. */
        public Builder addButton(String rightText, RightClickListener listener)
        {
            return setRightButton(rightText, listener);
        }

        public MessageDialog build()
        {
            return new MessageDialog(context, title, message, leftButtonText, rightButtonText, leftClickListener, rightClickListener);
        }

    }


    private void initViews()
    {
        Button rightButton = findViewById(R.id.btn_cancel);
        Button leftButton = findViewById(R.id.btn_choose);
        TextView tvTitle = findViewById(R.id.tv_window_title);
        TextView tvContent = findViewById(R.id.tv_msg_content);

        // Null or empty strings leave the layout's own text in place.
        if (!TextUtils.isEmpty(title))
            tvTitle.setText(title);
        if (!TextUtils.isEmpty(message))
            tvContent.setText(message);
        // The left text and listener belong to btn_choose, and the right ones to btn_cancel.
        if (!TextUtils.isEmpty(leftButtonText))
            leftButton.setText(leftButtonText);
        if (!TextUtils.isEmpty(rightButtonText))
            rightButton.setText(rightButtonText);

        leftButton.setOnClickListener(new DialogLeftButtonListener(this));
        rightButton.setOnClickListener(new DialogRightButtonListener(this));
    }
}
