/*
 * Handles the reply to PasswordPresenter.changePassword. Every callback first hides the loading
 * indicator, then reports success or the error on the ActionView. Its Disposable is stored in
 * passwordDisposable.
 */
package com.melvetro.cloud.electwaybill.presenter;

import android.app.Activity;

import com.melvetro.cloud.electwaybill.request.BaseModel;
import com.melvetro.cloud.electwaybill.request.ModelSubscriber;

import io.reactivex.disposables.Disposable;

class PasswordObserver extends ModelSubscriber<BaseModel> {

    final PasswordPresenter presenter;

    PasswordObserver(PasswordPresenter presenter, Activity activity) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    public void onFailure(BaseModel response) {
        presenter.getView().showLoading(false);
        String msg = response.getMessage();
        // Both code checks run independently, and onError(msg) follows for every failure.
        if (response.getHttpCode() == 498) {
            presenter.getView().onNotLoggedIn();
        }
        if (response.getHttpCode() == 496) {
            presenter.getView().onSessionExpired();
        }
        presenter.getView().onError(msg);
    }

    @Override
    public void onSuccess(BaseModel response) {
        presenter.getView().showLoading(false);
        int result = response.getResult();
        // Success here means the body's result field equals 1. Any other result, even on a
        // successful call, is shown as an error with the server message.
        if (result == 1) {
            presenter.getView().onSuccess();
        } else {
            presenter.getView().onError(response.getMessage());
        }
    }

    @Override
    public void showMessage(String msg) {
        presenter.getView().showLoading(false);
        presenter.getView().onError(msg);
    }

    @Override
    public void onStart(Disposable disposable) {
        presenter.passwordDisposable = disposable;
    }
}
