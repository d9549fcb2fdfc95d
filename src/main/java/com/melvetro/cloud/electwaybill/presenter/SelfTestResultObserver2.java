/*
 * Handles the reply to SelfTestPresenter.loadSelfTestResult. Its handle is stored in
 * resultDisposable for cancellation. Each outcome hides the loading indicator and either shows the
 * result or reports a message to the view.
 */
package com.melvetro.cloud.electwaybill.presenter;

import android.app.Activity;

import com.melvetro.cloud.electwaybill.bean.SelfTestResultBean;
import com.melvetro.cloud.electwaybill.request.BaseModel;
import com.melvetro.cloud.electwaybill.request.ModelSubscriber;

import io.reactivex.disposables.Disposable;

/**
 * 自检报告
 */

class SelfTestResultObserver2 extends ModelSubscriber<BaseModel<SelfTestResultBean>> {
    final SelfTestPresenter presenter;

    SelfTestResultObserver2(SelfTestPresenter presenter, Activity activity) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    public void onStart(Disposable d) {
        // Replaces the handle of any earlier result request.
        presenter.resultDisposable = d;
    }

    @Override
    public void onResponseError(BaseModel<SelfTestResultBean> model) {
        // Loading is hidden first. Codes 498 and 496 lead to the login page, and the message is
        // shown after either.
        presenter.getView().showLoading(false);
        String msg = model.getMessage();
        if (model.getHttpCode() == 498) {
            presenter.getView().goToLoginPage();
        }
        if (model.getHttpCode() == 496) {
            presenter.getView().onPageTokenExpired();
        }
        presenter.getView().onError(msg);
    }

    @Override
    public void onSuccess(BaseModel<SelfTestResultBean> model) {
        presenter.getView().showLoading(false);
        // Unlike SelfTestObserver2, a reply without data reports the server's own message rather
        // than a fixed text.
        if (model.getData() != null) {
            presenter.getView().showSelfTestResult(model.getData());
        } else {
            presenter.getView().onError(model.getMessage());
        }
    }

    @Override
    public void showMessage(String errorMessage) {
        // Here the error is reported before the loading indicator is hidden, the reverse of the
        // other callbacks.
        presenter.getView().onError(errorMessage);
        presenter.getView().showLoading(false);
    }
}
