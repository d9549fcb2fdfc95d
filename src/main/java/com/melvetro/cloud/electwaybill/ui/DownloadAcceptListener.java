/*
 * Handles the "yes" button of the prompt built by BrowserDownloadListener. It only shows a short
 * toast through that listener's activity and starts nothing itself.
 */
package com.melvetro.cloud.electwaybill.ui;

import android.content.DialogInterface;
import android.widget.Toast;

class DownloadAcceptListener implements DialogInterface.OnClickListener {
    final BrowserDownloadListener downloadListener;

    DownloadAcceptListener(BrowserDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Toast.makeText(
                this.downloadListener.activity, "fake message: i'll download...", Toast.LENGTH_SHORT)
                .show();
    }
}
