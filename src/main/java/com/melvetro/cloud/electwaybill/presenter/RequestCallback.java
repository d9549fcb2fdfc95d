/*
 * Receives the logout result through BaseObserver's hooks. Each result hook first hides the
 * loading indicator; success hands the model to onUserResult, and failures or messages go to
 * onError. onStart stores the Disposable on the presenter so releaseDisposables can dispose it.
 */
package com.melvetro.cloud.electwaybill.presenter;

import android.app.Activity;

import com.melvetro.cloud.electwaybill.request.BaseModel;
import com.melvetro.cloud.electwaybill.request.BaseObserver;

import io.reactivex.disposables.Disposable;

class RequestCallback extends BaseObserver<BaseModel> {

    final LoginPresenter2 presenter;

    RequestCallback(LoginPresenter2 presenter, Activity activity) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    public void onFailed(BaseModel baseModel) {

        presenter.getView().showLoading(false);

        String msg = baseModel.getMessage();

        // Codes 498 and 496 add an extra step: both lead to the login page. Both still fall
        // through to onError with the server message.
        if (baseModel.getHttpCode() == 498) {
            presenter.getView().goToLoginPage();
        }

        // This is a separate if rather than an else-if; because one code cannot equal both values,
        // at most one of the two view calls runs.
        if (baseModel.getHttpCode() == 496) {
            presenter.getView().onPageTokenExpired();
        }

        presenter.getView().onError(msg);
    }

    @Override
    public void onSucceed(BaseModel model) {
        presenter.getView().showLoading(false);

        presenter.getView().onUserResult(model);
    }

    @Override
    public void showMessage(String msg) {
        presenter.getView().showLoading(false);
        presenter.getView().onError(msg);
    }

    @Override
    public void onStart(Disposable disposable) {
        presenter.disposable = disposable;
    }

}
