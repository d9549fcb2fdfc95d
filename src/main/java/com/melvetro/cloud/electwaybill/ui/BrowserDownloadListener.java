/*
 * Answers a web view download request by logging its URL and asking the user in a dialog whether
 * to download. The accept, refuse and cancel listeners each get this object so they can reach its
 * activity.
 */
package com.melvetro.cloud.electwaybill.ui;

import android.app.AlertDialog;

import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.utils.TbsLog;

/**
 * 下载监听器
 */
class BrowserDownloadListener implements DownloadListener {
    final BrowserActivity activity;

    BrowserDownloadListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent,
                                String contentDisposition, String mimetype, long contentLength) {
        TbsLog.d("SdkDemo", "url: " + url);
        // Cancelling the dialog, for example with the back key, calls DownloadCancelListener
        // instead of the "no" button's listener.
        new AlertDialog.Builder(activity)
                .setTitle("allow to download？")
                .setPositiveButton("yes", new DownloadAcceptListener(this))
                .setNegativeButton("no", new DownloadRefuseListener(this))
                .setOnCancelListener(new DownloadCancelListener(this)).show();
    }
}
