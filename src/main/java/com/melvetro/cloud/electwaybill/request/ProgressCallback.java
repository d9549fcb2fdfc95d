/*
 * Download callback contract: subclasses must handle progress and success, while error and
 * completion default to doing nothing.
 */
package com.melvetro.cloud.electwaybill.request;

/**
 * 下载回调：进度、成功、失败与完成
 */

public abstract class ProgressCallback<T> {
    public abstract void onProgress(long readLength, long countLength);

    public void onError(Throwable e) { }

    public abstract void onSuccess(T t);

    public void onComplete() { }

}
