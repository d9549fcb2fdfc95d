/*
 * Handles the reply that loads one self-test result and passes the data to showDetailResult on
 * SelfCheckPresenter's view.
 */
package com.melvetro.cloud.electwaybill.presenter;

import android.app.Activity;

import com.melvetro.cloud.electwaybill.bean.SelfTestResultBean;
import com.melvetro.cloud.electwaybill.request.BaseModel;
import com.melvetro.cloud.electwaybill.request.ModelSubscriber;

import io.reactivex.disposables.Disposable;

/**
 * Loads a self-test result. Its handle is kept in searchDisposable.
 */
class SelfTestResultObserver extends ModelSubscriber<BaseModel<SelfTestResultBean>> {

    final SelfCheckPresenter presenter;

    SelfTestResultObserver(SelfCheckPresenter presenter, Activity activity) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    public void onFailure(BaseModel<SelfTestResultBean> response) {
        // On failure, loading is hidden before any other view call, whereas showMessage reports
        // the error first and hides loading after.
        presenter.getView().showLoading(false);
        String msg = response.getMessage();

        if (response.getHttpCode() == 498)
            presenter.getView().goToLoginPage();
        if (response.getHttpCode() == 496)
            presenter.getView().onPageTokenExpired();

        presenter.getView().onError(msg);
    }

    @Override
    public void onSuccess(BaseModel<SelfTestResultBean> response) {
        presenter.getView().showLoading(false);
        // Unlike SelfTestObserver, null data reports the server's own message rather than a fixed
        // one.
        if (response.getData() != null) {
            presenter.getView().showDetailResult(response.getData());
        } else {
            presenter.getView().onError(response.getMessage());
        }
    }

    @Override
    public void showMessage(String msg) {
        presenter.getView().onError(msg);
        presenter.getView().showLoading(false);
    }

    @Override
    public void onStart(Disposable disposable) {
        presenter.searchDisposable = disposable;
    }
}
