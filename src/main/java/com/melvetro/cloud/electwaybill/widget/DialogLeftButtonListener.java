/*
 * Forwards clicks on a MessageDialog's left button to that dialog's leftClickListener, reading the
 * field at click time.
 */
package com.melvetro.cloud.electwaybill.widget;

import android.view.View;

class DialogLeftButtonListener implements View.OnClickListener
{
    final MessageDialog dialog;

    DialogLeftButtonListener(MessageDialog messageDialog)
    {
        this.dialog = messageDialog;
    }

    @Override
    public void onClick(View v)
    {
        // When no left listener was given, a click throws NullPointerException rather than being
        // ignored.
        if (dialog.leftClickListener == null)
        {
            throw new NullPointerException("clicklistener is not null");
        }
        dialog.leftClickListener.onClick(v);
    }
}
