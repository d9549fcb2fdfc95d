/*
 * Progress callback that drives a DownloadService's notification while a file downloads, then
 * installs the saved file with ApkInstaller. Each terminal callback clears the static
 * DownloadService.isRunning flag. onComplete also cancels notification 1000 and stops the service.
 */
package com.melvetro.cloud.electwaybill.request;

import android.widget.Toast;

import com.melvetro.cloud.electwaybill.R;
import com.melvetro.cloud.electwaybill.bean.DownInfo;
import com.melvetro.cloud.electwaybill.utils.ApkInstaller;

import java.io.File;

/**
 * 具体的监听
 */

class DownloadCallback extends ProgressCallback<DownInfo> {

    final DownloadService service;
    DownloadCallback(DownloadService downloadService) {
        this.service = downloadService;
    }

    @Override
    public void onSuccess(DownInfo downInfo) {
        DownloadService.isRunning = false;
        File file = new File(downInfo.getSavePath());
        ApkInstaller.install(service, file);
    }

    @Override
    public void onComplete() {
        DownloadService.isRunning = false;
        service.notificationManager.cancel(1000);
        service.stopSelf();
    }

    @Override
    public void onProgress(long readLength, long countLength) {
        // Whole percent of countLength: for example, 512 of 2048 bytes gives 25. A countLength of
        // 0 throws ArithmeticException here.
        int percent = (int) (readLength * 100 / countLength);
        service.progressText = service.getString(R.string.update_download_progress, percent);
        // The notification is redrawn only when the whole percent changes, so many small reads
        // within one percent cause no update.
        if (percent != service.progress) {
            service.updateProgress(100, percent, service.progressText);
        }
        service.progress = percent;
    }

    @Override
    public void onError(Throwable e) {
        DownloadService.isRunning = false;
        Toast.makeText(service, e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
