/*
 * Shows the same fixed-text toast for any button press, whatever the which value, using the
 * context stored on its owner's web view.
 */
package com.melvetro.cloud.electwaybill.utils;

import android.content.DialogInterface;
import android.widget.Toast;

class DownloadDialogClickListener implements DialogInterface.OnClickListener {
    final DownloadListenerImpl owner;

    DownloadDialogClickListener(DownloadListenerImpl owner) {
        this.owner = owner;
    }
    public void onClick(DialogInterface dialogInterface, int which) {
        Toast.makeText(owner.webView.context, "fake message: refuse download...", Toast.LENGTH_SHORT).show();
    }
}
