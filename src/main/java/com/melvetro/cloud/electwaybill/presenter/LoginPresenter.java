/*
 * Drives sign-in and push-alias binding for a LoginView. login validates input and connectivity,
 * remembers the account name, shows loading and subscribes a LoginObserver to model.login.
 * bindAlias validates the alias and registers it with JPush, which reports back through
 * AliasCallback. releaseDisposables disposes loginDisposable if it is still live.
 */
package com.melvetro.cloud.electwaybill.presenter;

import android.app.Activity;

import cn.jpush.android.api.JPushInterface;

import com.melvetro.cloud.electwaybill.Jpush.AliasUtils;
import com.melvetro.cloud.electwaybill.R;
import com.melvetro.cloud.electwaybill.listener.LoginView;
import com.melvetro.cloud.electwaybill.marker.LoginApi;
import com.melvetro.cloud.electwaybill.ui.MyApplication;
import com.melvetro.cloud.electwaybill.utils.StringUtils;

import io.reactivex.disposables.Disposable;

/**
 * Presenter for sign-in and push-alias binding. The view is reached through getView().
 */
public class LoginPresenter extends BasePresenter<LoginApi, LoginView> {

    Disposable loginDisposable;
    /**
     * Set only after login has passed its checks, so it holds the name from the latest request
     * that was sent, not a confirmed sign-in.
     */
    String account;

    @Override
    public void releaseDisposables() {
        if (loginDisposable != null && !loginDisposable.isDisposed()) {
            loginDisposable.dispose();
        }
    }

    /**
     * loginName and pwd must not be null, because isEmpty is called on both.
     */
    public void login(boolean networkAvailable, String loginName, String pwd, Activity activity) {

        //参数检查
        if (loginName.isEmpty() || pwd.isEmpty()) {
            getView().showToast("用户名或密码不能为空");
            return;
        }

        if (!networkAvailable) {
            getView().showToast("网络中断，请检查网络是否连接");
            return;
        }

        account = loginName;

        //开始请求
        getView().showLoading(true);
        model.login(loginName, pwd).subscribe(new LoginObserver(this, activity));
    }

    public void bindAlias(Activity activity, boolean networkAvailable, String alias) {
        if (!networkAvailable) {
            getView().showToast("网络中断，请检查网络是否连接");
            return;
        }
        if (StringUtils.isEmpty(alias)) {
            getView().onError(activity.getResources().getString(R.string.error_alias_empty));
            return;
        }
        if (!AliasUtils.isValidAlias(alias)) {
            getView().onError(activity.getResources().getString(R.string.error_alias));
            return;
        }
        // The alias is set against the application context, not the activity, and null is passed
        // as the tags argument.
        JPushInterface.setAliasAndTags(MyApplication.getInstance().getApplicationContext(), alias, null, new AliasCallback(this, activity));
    }
}
