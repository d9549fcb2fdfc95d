/*
 * Resumable downloader. Each call builds its own client and API with a progress interceptor and
 * asks for bytes from the saved offset. The body is written on the IO thread, and progress and the
 * result go to a ProgressObserver on the main thread. Observers are tracked by URL so remove can
 * dispose them.
 */
package com.melvetro.cloud.electwaybill.request;

import com.melvetro.cloud.electwaybill.bean.DownInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 断点续传下载：从已读长度处请求 Range，连接失败时重试，响应体写入保存路径，进度回调到主线程
 */
public class DownloadHelper {

    /**
     * Volatile so the double-checked getInstance sees a fully built instance.
     */
    private static volatile DownloadHelper instance;

    /**
     * Running downloads by URL, so remove can stop one.
     */
    private final Map<String, ProgressObserver<DownInfo>> observers = new HashMap<>();

    public static DownloadHelper getInstance() {
        if (instance == null) {
            synchronized (DownloadHelper.class) {
                if (instance == null) {
                    instance = new DownloadHelper();
                }
            }
        }
        return instance;
    }

    public void download(DownInfo info, ProgressCallback<DownInfo> callback) {
        ProgressObserver<DownInfo> observer = new ProgressObserver<>(info, callback);
        // A second download of the same URL replaces the tracked observer. The first keeps
        // running, but remove can no longer reach it.
        observers.put(info.getUrl(), observer);
        // Each download has its own client, whose interceptor reports the body's progress to this
        // observer.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(new ProgressInterceptor(observer))
                .build();
        // The base address comes from the waybill.server system property, with a fallback when it
        // is unset.
        DangerWaybillApi api = new Retrofit.Builder()
                .baseUrl(System.getProperty("waybill.server", "https://api.freight.example") + "/api/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build()
                .create(DangerWaybillApi.class);
        info.setState(DownloadState.START);
        // The header is "bytes=N-" with N the read length, so 1024 asks for everything from byte
        // 1024 on. retryWhen resubscribes after a failure. Because of subscribeOn, the map write
        // runs on the IO thread, and only then do results move to the main thread.
        api.downloadFileRange("bytes=" + info.getReadLength() + "-", info.getUrl())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .retryWhen(new RetryWhenFunction())
                .map(new FileWriteFunction(this, info))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Stops tracking the URL and disposes its observer. An unknown URL does nothing.
     */
    public void remove(DownInfo info) {
        ProgressObserver<DownInfo> observer = observers.remove(info.getUrl());
        if (observer != null) {
            observer.dispose();
        }
    }

    /**
     * Writes the body into file. A body shorter than the known length is the rest of the file
     * after a Range request, so it goes after the bytes already there; a whole body starts at 0.
     */
    public void writeToFile(ResponseBody body, File file, DownInfo info) throws IOException {
        long total = body.contentLength();
        // Example: a 10000-byte file with 6000 bytes read gets a 4000-byte body, so offset = 10000
        // - 4000 = 6000. A full 10000-byte body gives offset 0.
        long offset = info.getCountLength() > total ? info.getCountLength() - total : 0;
        RandomAccessFile out = new RandomAccessFile(file, "rw");
        InputStream in = body.byteStream();
        try {
            // Cutting the file to the offset drops any bytes past it from an earlier try, so old
            // data never trails the new body.
            out.setLength(offset);
            out.seek(offset);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            // Runs in finally, so both streams close even when a read or write throws. The
            // exception still reaches the caller.
            in.close();
            out.close();
        }
    }
}
