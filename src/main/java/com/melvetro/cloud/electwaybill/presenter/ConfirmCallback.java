/*
 * Delivers the result of an UploadPresenter2 submit request to that presenter's view. Every
 * outcome first hides the loading indicator. Failures and messages go to onError, and success goes
 * to onResult with code 2. onStart stores the subscription in submitDisposable so the presenter
 * can cancel it.
 */
package com.melvetro.cloud.electwaybill.presenter;

import android.app.Activity;

import com.melvetro.cloud.electwaybill.request.BaseModel;
import com.melvetro.cloud.electwaybill.request.ModelSubscriber;

import io.reactivex.disposables.Disposable;

class ConfirmCallback extends ModelSubscriber<BaseModel> {

    final UploadPresenter2 presenter;

    ConfirmCallback(UploadPresenter2 presenter, Activity useCallerActivity) {
        super(useCallerActivity);
        this.presenter = presenter;
    }

    @Override
    public void onFailure(BaseModel baseModel) {
        presenter.getView().showLoading(false);
        presenter.getView().onError(baseModel.getMessage());
    }

    @Override
    public void onSuccessResult(BaseModel baseModel) {
        presenter.getView().showLoading(false);
        // Code 2 and a null list set this result apart from ListCallback, which passes code 1 and
        // its list to the same onResult.
        presenter.getView().onResult(2, baseModel, null);
    }

    @Override
    public void showMessage(String msg) {
        presenter.getView().showLoading(false);
        presenter.getView().onError(msg);
    }

    @Override
    public void onStart(Disposable d) {
        presenter.submitDisposable = d;
    }
}
