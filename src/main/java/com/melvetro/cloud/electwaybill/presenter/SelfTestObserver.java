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
        presenter.logout().showLoading(false);
        String msg = response.getMessage();

        // 498 opens the login page and 496 reports an expired token. The message is shown in both
        // cases.
        if (response.getHttpCode() == 498)
            presenter.logout().goToLoginPage();
        if (response.getHttpCode() == 496)
            presenter.logout().onPageTokenExpired();

        presenter.logout().onError(msg);
    }

    @Override
    public void onSuccess(BaseModel<SelfTestBean> response) {
        presenter.logout().showLoading(false);
        // A null payload shows a generic error message, not the server's message.
        if (response.getData() != null) {
            presenter.logout().showDetailSelfTest(response.getData());
        } else {
            presenter.logout().onError("此操作异常！");
        }
    }

    @Override
    public void showMessage(String msg) {
        presenter.logout().showLoading(false);
        presenter.logout().onError(msg);
    }

    @Override
    public void onStart(Disposable disposable) {
        presenter.loadDisposable = disposable;
    }
}
