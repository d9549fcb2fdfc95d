/*
 * Observes a download stream and also listens to raw byte progress, keeping the DownInfo's lengths
 * and state current. Progress from the network thread is posted to the main thread through
 * ProgressNotifier. onNext delivers the result to onSuccess, and onComplete or onError dispose the
 * subscription, notify the callback and set FINISH or ERROR. The callback is held weakly, so each
 * use checks it again.
 */
package com.melvetro.cloud.electwaybill.request;

import android.annotation.SuppressLint;

import com.melvetro.cloud.electwaybill.bean.DownInfo;

import java.lang.ref.WeakReference;

/**
 * 下载观察者，把进度转发到主线程的回调
 */

public class ProgressObserver<T> implements io.reactivex.Observer<T>, ProgressListener {

    WeakReference<ProgressCallback<T>> listenerRef;
    private io.reactivex.disposables.Disposable d;
    DownInfo info;

    public ProgressObserver(DownInfo downInfo, ProgressCallback<T> progressCallback) {
        listenerRef = new WeakReference<>(progressCallback);
        this.info = downInfo;
    }

    @Override
    public void onComplete() {
        // Relies on onSubscribe having stored d first; otherwise d is null here.
        d.dispose();
        if (listenerRef.get() != null) {
            listenerRef.get().onComplete();
        }
        info.setState(DownloadState.FINISH);
    }

    @Override
    public void onError(Throwable e) {
        d.dispose();
        // On failure the download is removed from DownloadHelper before the callback is told.
        DownloadHelper.getInstance().remove(info);
        if (listenerRef.get() != null) {
            listenerRef.get().onError(e);
        }
        info.setState(DownloadState.ERROR);
    }

    @Override
    public void onNext(T downInfo) {
        if (listenerRef.get() != null) {
            listenerRef.get().onSuccess(downInfo);
        }
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        this.d = disposable;
    }

    public void dispose() {
        if (d != null) {
            d.dispose();
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void onProgress(long progress, long total, boolean done) {
        // 已知总长度大于本次返回长度时，按差值补齐已读长度
        if (info.getCountLength() > total) {
            // For example, with countLength 1000, a response total of 600 and 100 bytes read,
            // progress becomes 100 + (1000 - 600) = 500.
            progress += info.getCountLength() - total;
        } else {
            // Otherwise this response's total becomes the full length.
            info.setCountLength(total);
        }

        info.setReadLength(progress);

        // Posts the value to the main thread, and only while the callback is still reachable.
        if (listenerRef.get() != null) {
            io.reactivex.Observable.just(progress)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ProgressNotifier(this));
        }

    }
}
