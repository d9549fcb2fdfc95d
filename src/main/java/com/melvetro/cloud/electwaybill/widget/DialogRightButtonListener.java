/*
 * Forwards clicks on a MessageDialog's right button to that dialog's rightClickListener, reading
 * the field at click time.
 */
package com.melvetro.cloud.electwaybill.widget;

import android.view.View;

class DialogRightButtonListener implements View.OnClickListener
{
    final MessageDialog dialog;

    DialogRightButtonListener(MessageDialog messageDialog)
    {
        this.dialog = messageDialog;
    }

    @Override
    public void onClick(View v)
    {

        // When no right listener was given, a click throws NullPointerException rather than being
        // ignored.
        if (dialog.rightClickListener == null)
        {
            throw new NullPointerException("clicklistener is not null");
        }
        dialog.rightClickListener.onClick(v);
    }
}
