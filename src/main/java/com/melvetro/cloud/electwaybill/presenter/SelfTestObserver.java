/*
 * Handles the reply that loads self-test content for SelfCheckPresenter and passes the data to
 * showDetailSelfTest. Every callback hides the loading indicator first.
 */
package com.melvetro.cloud.electwaybill.presenter;

import android.app.Activity;

import com.melvetro.cloud.electwaybill.bean.SelfTestBean;
import com.melvetro.cloud.electwaybill.request.BaseModel;
import com.melvetro.cloud.electwaybill.request.ModelSubscriber;

import io.reactivex.disposables.Disposable;

/**
 * Loads self-test content. Its handle is kept in loadDisposable.
 */
class SelfTestObserver extends ModelSubscriber<BaseModel<SelfTestBean>> {

    final SelfCheckPresenter presenter;

    SelfTestObserver(SelfCheckPresenter presenter, Activity activity) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    public void onFailure(BaseModel<SelfTestBean> response) {
        presenter.getView().showLoading(false);
        String msg = response.getMessage();

        // Codes 498 and 496 each add their own view call, but neither returns, so onError(msg)
        // runs after them and for every other failure.
        if (response.getHttpCode() == 498)
            presenter.getView().goToLoginPage();
        if (response.getHttpCode() == 496)
            presenter.getView().onPageTokenExpired();

        presenter.getView().onError(msg);
    }

    @Override
    public void onSuccess(BaseModel<SelfTestBean> response) {
        presenter.getView().showLoading(false);
        // Null data is treated as an error with a fixed message, not as empty content.
        if (response.getData() != null) {
            presenter.getView().showDetailSelfTest(response.getData());
        } else {
            presenter.getView().onError("此操作异常！");
        }
    }

    @Override
    public void showMessage(String msg) {
        presenter.getView().showLoading(false);
        presenter.getView().onError(msg);
    }

    @Override
    public void onStart(Disposable disposable) {
        // Kept in loadDisposable, apart from searchDisposable and submitDisposable, so each kind
        // of self-check request has its own handle on the presenter.
        presenter.loadDisposable = disposable;
    }
}
