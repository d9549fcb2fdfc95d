/*
 * Validates a new password and submits it through model.updatePassword, and PasswordObserver
 * reports the result. releaseDisposables disposes passwordDisposable if it is still live.
 */
package com.melvetro.cloud.electwaybill.presenter;

import android.app.Activity;

import com.melvetro.cloud.electwaybill.listener.ActionView;
import com.melvetro.cloud.electwaybill.marker.ReceiptApi;
import com.melvetro.cloud.electwaybill.utils.StringUtils;

import io.reactivex.disposables.Disposable;

public class PasswordPresenter extends BasePresenter<ReceiptApi, ActionView> {

    Disposable passwordDisposable;

    @Override
    public void releaseDisposables() {
        if (passwordDisposable != null && !passwordDisposable.isDisposed()) {
            passwordDisposable.dispose();
        }
    }

    /**
     * Checks run in order: empty, then network, then letters and digits only. pwd must not be
     * null. userId is passed to updatePassword unchanged.
     */
    public void changePassword(boolean networkAvailable, int userId, String pwd, Activity activity) {

        //检查参数
        if (pwd.isEmpty()) {
            getView().showToast("密码不能为空");
            return;
        }

        if (!networkAvailable) {
            getView().showToast("网络中断，请检查网络是否连接");
            return;
        }

        // This check runs after the network check, so when offline a password with other
        // characters gets the network toast, not this one.
        if (!StringUtils.isAlphanumeric(pwd)) {
            getView().showToast("密码只能是字母或者数字及组合");
            return;
        }

        // Loading is shown only once all checks pass, and PasswordObserver hides it on every
        // outcome.
        getView().showLoading(true);
        model.updatePassword(userId, pwd).subscribe(new PasswordObserver(this, activity));
    }
}
