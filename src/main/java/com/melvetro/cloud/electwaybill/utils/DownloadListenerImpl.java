/*
 * Sends every download the web view starts to whatever app can view its address. The user agent,
 * disposition, MIME type and length are not used.
 */
package com.melvetro.cloud.electwaybill.utils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.tencent.smtt.sdk.DownloadListener;

/**
 * Hands a download started in the web view to an app that can open its address.
 */
class DownloadListenerImpl implements DownloadListener {
    final X5WebView webView;

    DownloadListenerImpl(X5WebView x5WebView) {
        this.webView = x5WebView;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            webView.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // If no installed app handles the address, the stack trace is printed and the download
            // is dropped.
            e.printStackTrace();
        }
    }
}
