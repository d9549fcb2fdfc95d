/*
 * Handles the "no" button of the download prompt. It shows a short toast through the
 * BrowserDownloadListener's activity, with the same text that cancelling the prompt shows.
 */
package com.melvetro.cloud.electwaybill.ui;

import android.content.DialogInterface;
import android.widget.Toast;

class DownloadRefuseListener implements DialogInterface.OnClickListener {
    final BrowserDownloadListener downloadListener;

    DownloadRefuseListener(BrowserDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Toast.makeText(
                this.downloadListener.activity, "fake message: refuse download...",
                Toast.LENGTH_SHORT).show();
    }
}
