/*
 * Shows a short toast with a fixed message when the dialog it is registered on is cancelled, using
 * the context stored on its owner's web view.
 */
package com.melvetro.cloud.electwaybill.utils;

import android.content.DialogInterface;
import android.widget.Toast;

class DownloadDialogCancelListener implements DialogInterface.OnCancelListener {
    final DownloadListenerImpl owner;

    DownloadDialogCancelListener(DownloadListenerImpl owner) {
        this.owner = owner;
    }
    public void onCancel(DialogInterface dialogInterface) {
        Toast.makeText(owner.webView.context, "fake message: refuse download...", Toast.LENGTH_SHORT).show();
    }
}
