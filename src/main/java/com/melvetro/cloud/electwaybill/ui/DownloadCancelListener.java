/*
 * Runs when the download prompt is cancelled instead of answered. It shows the same short toast as
 * DownloadRefuseListener, using the activity held by BrowserDownloadListener.
 */
package com.melvetro.cloud.electwaybill.ui;

import android.content.DialogInterface;
import android.widget.Toast;

class DownloadCancelListener implements DialogInterface.OnCancelListener {
    final BrowserDownloadListener downloadListener;

    DownloadCancelListener(BrowserDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        Toast.makeText(
                this.downloadListener.activity, "fake message: refuse download...",
                Toast.LENGTH_SHORT).show();
    }
}
