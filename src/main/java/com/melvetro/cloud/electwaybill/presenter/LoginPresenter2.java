/*
 * Presenter for logout and user-info loading. Each call rejects offline use with an error, shows
 * the loading indicator, then subscribes a callback object to the model's logout or getUserInfo
 * call.
 */
package com.melvetro.cloud.electwaybill.presenter;

import android.app.Activity;

import com.melvetro.cloud.electwaybill.listener.UserView;
import com.melvetro.cloud.electwaybill.marker.UserApi;

import io.reactivex.disposables.Disposable;

/**
 * 登录
 */
public class LoginPresenter2 extends BasePresenter<UserApi, UserView> {

    /**
     * Set by RequestCallback.onStart; releaseDisposables disposes whatever handle it holds at that
     * moment, skipping null or already disposed ones.
     */
    Disposable disposable;


    //解绑
    @Override
    public void releaseDisposables() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * 退出账户
     *
     * @param isConnected 网络是否可用
     * @param mActivity   当前Activity对象
     */
    public void logout(boolean isConnected, Activity mActivity) {
        if (!isConnected) {
            getView().showLoading(false);
            getView().onError("网络中断，请检查网络是否连接");
            return;
        }

        getView().showLoading(true);

        // RequestCallback hides the loading indicator in its success, failure and message
        // callbacks.
        model.logout().subscribe(new RequestCallback(this, mActivity));
    }

    /**
     * Same offline guard as logout. isAir is passed unchanged to getUserInfo.
     */
    public void loadUserInfo(boolean isConnected, boolean isAir, Activity mActivity) {
        if (!isConnected) {
            getView().showLoading(false);
            getView().onError("网络中断，请检查网络是否连接");
            return;
        }

        getView().showLoading(true);
        model.getUserInfo(isAir).subscribe(new UserInfoObserver(this,mActivity));
    }
}
