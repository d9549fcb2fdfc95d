/*
 * Base RxJava observer for BaseBean responses that sorts each emitted bean by its code and turns
 * thrown errors into a user message. onSubscribe hands the Disposable to onStart, onNext sends
 * code 0 to onSuccess and any other code to onFailure, and onError maps the exception class to a
 * ModelSubscriber.ErrorType whose fixed text goes to the subclass's showMessage. onComplete does
 * nothing, so subclasses learn the outcome only through onSuccess, onFailure or showMessage.
 */
package com.melvetro.cloud.electwaybill.request;

import android.app.Activity;
import android.net.ParseException;

import com.alibaba.fastjson.JSONException;
import com.melvetro.cloud.electwaybill.bean.BaseBean;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public abstract class BeanSubscriber<T extends BaseBean> implements io.reactivex.Observer<T> {
    private Activity activity;

    public BeanSubscriber(Activity activity) {
        this.activity = activity;
    }


    /**
     * Reuses ModelSubscriber's error kinds. UNKNOWN_ERROR has no case of its own, so it takes the
     * default text, as would any kind added to the enum later.
     */
    public void showErrorMessage(ModelSubscriber.ErrorType error) {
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
    public void onNext(T bean) {
        // Success here means a code of exactly 0, unlike ModelSubscriber, which tests for a result
        // of 1.
        if (bean.getCode() == 0) {
            onSuccess(bean);
        } else {
            onFailure(bean);
        }
    }


    @Override
    public void onError(Throwable e) {
        // The checks run in order and the first match wins. Retrofit raises HttpException when the
        // server answers with a non-2xx status.
        if (e instanceof HttpException) {
            showErrorMessage(ModelSubscriber.ErrorType.BAD_NETWORK);
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            showErrorMessage(ModelSubscriber.ErrorType.CONNECT_ERROR);
        } else if (e instanceof InterruptedIOException) {
            // SocketTimeoutException extends InterruptedIOException, so read and connect timeouts
            // land here.
            showErrorMessage(ModelSubscriber.ErrorType.CONNECT_TIMEOUT);
        } else if (e instanceof JSONException || e instanceof org.json.JSONException || e instanceof ParseException) {
            // fastjson and org.json parse failures, as well as android.net.ParseException, are all
            // reported as parse errors.
            showErrorMessage(ModelSubscriber.ErrorType.PARSE_ERROR);
        } else {
            showErrorMessage(ModelSubscriber.ErrorType.UNKNOWN_ERROR);
        }
    }

    @Override
    public void onComplete() { }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        // Passes the Disposable to the subclass so it can keep it and cancel the request later.
        onStart(d);
    }

    public abstract void showMessage(String message);

    public abstract void onSuccess(T bean);
    public abstract void onStart(io.reactivex.disposables.Disposable d);
    public abstract void onFailure(T bean);
}
