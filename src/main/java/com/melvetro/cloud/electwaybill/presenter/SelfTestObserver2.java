/*
 * Handles the reply to SelfTestPresenter.loadSelfTest and reports it to the presenter's view. The
 * handle is kept in infoDisposable for releaseDisposables. Every outcome hides the loading
 * indicator that loadSelfTest showed before calling the view.
 */
package com.melvetro.cloud.electwaybill.presenter;

import android.app.Activity;

import com.melvetro.cloud.electwaybill.bean.SelfTestBean;
import com.melvetro.cloud.electwaybill.request.BaseModel;
import com.melvetro.cloud.electwaybill.request.ModelSubscriber;

import io.reactivex.disposables.Disposable;

/**
 * 获取自检信息
 */

class SelfTestObserver2 extends ModelSubscriber<BaseModel<SelfTestBean>> {
    /**
     * Presenter whose view and infoDisposable field this observer uses.
     */
    final SelfTestPresenter presenter;

    SelfTestObserver2(SelfTestPresenter presenter, Activity activity) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    public void onStart(Disposable d) {
        // Overwrites any earlier handle, so only the latest self-test request can be cancelled.
        presenter.infoDisposable = d;
    }

    @Override
    public void onResponseError(BaseModel<SelfTestBean> model) {
        presenter.getView().showLoading(false);
        String msg = model.getMessage();
        // Codes 498 and 496 lead to the login page. The server message is shown either way.
        if (model.getHttpCode() == 498) {
            presenter.getView().goToLoginPage();
        }
        if (model.getHttpCode() == 496) {
            presenter.getView().onPageTokenExpired();
        }
        presenter.getView().onError(msg);
    }

    @Override
    public void onSuccess(BaseModel<SelfTestBean> model) {
        presenter.getView().showLoading(false);
        // A reply marked successful but carrying no data is shown as an operation error rather
        // than passed to showSelfTest.
        if (model.getData() != null) {
            presenter.getView().showSelfTest(model.getData());
        } else {
            presenter.getView().onError("此操作异常！");
        }
    }

    @Override
    public void showMessage(String errorMessage) {
        presenter.getView().showLoading(false);
        presenter.getView().onError(errorMessage);
    }
}
