/*
 * Handles the login HTTP response. It hands its Disposable to the presenter and saves any
 * authorization header as the token. On result 1 it binds the push alias and passes the parsed
 * LoginBean to the view; otherwise it reports the server message or the HTTP status as an error.
 */
package com.melvetro.cloud.electwaybill.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.melvetro.cloud.electwaybill.bean.LoginBean;
import com.melvetro.cloud.electwaybill.request.BaseModel;
import com.melvetro.cloud.electwaybill.utils.SharedPreferencesHelper;
import com.melvetro.cloud.electwaybill.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.Response;

class LoginObserver implements Observer<Response<BaseModel<String>>> {

    LoginPresenter presenter;

    Activity activity;

    LoginObserver(LoginPresenter presenter, Activity mActivity) {
        this.presenter = presenter;
        this.activity = mActivity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Stored on the presenter, so the presenter holds the handle for this login request.
        presenter.loginDisposable = disposable;
    }

    @Override
    public void onNext(Response<BaseModel<String>> response) {

        if (response.code() == 200) {

            String token = response.raw().headers().get("authorization");
            // Saved only when non-empty, so a response without the header leaves any previously
            // stored token in place.
            if (!StringUtils.isEmpty(token)) {
                SharedPreferencesHelper.putValue(activity, "token",token);
            }

            presenter.getView().showLoading(false);
            if (response.body().getResult() == 1) {

                //绑定别名
                presenter.bindAlias(activity,true,presenter.account);

                LoginBean loginBean = JSON.parseObject(response.body().getData(), LoginBean.class);

                presenter.getView().showLogin(loginBean);
            } else {
                presenter.getView().onError(response.body().getMessage());
            }
        } else {
            // A non-200 status is reported as its bare number, e.g. a 500 response passes the
            // string 500 to onError.
            presenter.getView().onError("" + response.code());
        }

    }



    @Override
    public void onError(Throwable e) {
        presenter.getView().showLoading(false);

        presenter.getView().onError(e.getMessage());
    }

    @Override
    public void onComplete() {
        presenter.getView().showLoading(false);
    }
}
