/*
 * Base RxJava observer for BaseModel responses; it also owns the ErrorType kinds that
 * BeanSubscriber uses. onSubscribe passes the Disposable to onStart, onNext splits on the model's
 * result, and onError classifies the exception and hands fixed text to showMessage. The default
 * onSuccessResult and onFailure only forward to onSuccess and onResponseError, which do nothing by
 * default, so a subclass must override one hook in each pair to see responses.
 */
package com.melvetro.cloud.electwaybill.request;

import android.app.Activity;
import android.net.ParseException;

import com.alibaba.fastjson.JSONException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Base subscriber for BaseModel responses. Result 1 goes to onSuccessResult and anything else goes to
 * onFailure. Thrown errors become a user message through showMessage.
 */
public abstract class ModelSubscriber<T extends BaseModel> implements io.reactivex.Observer<T> {
    private Activity activity;

    public ModelSubscriber(Activity activity) {
        this.activity = activity;
    }

    /**
     * Shared with BeanSubscriber. A new kind needs a case in both showErrorMessage methods, or it
     * falls to the default text.
     */
    public enum ErrorType {
        BAD_NETWORK, CONNECT_ERROR, CONNECT_TIMEOUT, PARSE_ERROR, UNKNOWN_ERROR
    }

    public void showErrorMessage(ErrorType error) {
        String message;
        switch (error) {
            case BAD_NETWORK:
                message = "网络连接异常";
                break;
            case CONNECT_ERROR:
                message = "连接错误";
                break;
            case CONNECT_TIMEOUT:
                message = "网络连接超时";
                break;
            case PARSE_ERROR:
                message = "解析异常";
                break;
            default:
                message = "未知异常";
                break;
        }
        showMessage(message);
    }
    
    

    @Override
    public void onNext(T model) {
        // Only a result of exactly 1 counts as success; 0 or any other value goes to onFailure.
        if (model.getResult() == 1) {
            onSuccessResult(model);
        } else {
            onFailure(model);
        }
    }


    @Override
    public void onError(Throwable e) {
        // The checks run in order and the first match wins. InterruptedIOException also covers
        // SocketTimeoutException.
        if (e instanceof HttpException) {
            showErrorMessage(ErrorType.BAD_NETWORK);
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            showErrorMessage(ErrorType.CONNECT_ERROR);
        } else if (e instanceof InterruptedIOException) {
            showErrorMessage(ErrorType.CONNECT_TIMEOUT);
        } else if (e instanceof JSONException || e instanceof org.json.JSONException || e instanceof ParseException) {
            showErrorMessage(ErrorType.PARSE_ERROR);
        } else {
            showErrorMessage(ErrorType.UNKNOWN_ERROR);
        }
    }

    @Override
    public void onComplete() { }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        onStart(d);
    }

    public abstract void showMessage(String message);

    /**
     * Default success path. Overriding this method bypasses onSuccess unless the override calls
     * it.
     */
    public void onSuccessResult(T model) { onSuccess(model); }
    public abstract void onStart(io.reactivex.disposables.Disposable d);
    /**
     * Default failure path. Overriding this method bypasses onResponseError unless the override
     * calls it.
     */
    public void onFailure(T model) { onResponseError(model); }

    /**
     * Subclasses override either onSuccessResult and onFailure, or these two, which they reach through
     * them.
     */
    public void onSuccess(T model) { }

    public void onResponseError(T model) { }
}
