/*
 * Handles the reply to UploadPresenter.updateStatus, hiding loading in every callback and storing
 * its Disposable in statusDisposable.
 */
package com.melvetro.cloud.electwaybill.presenter;

import android.app.Activity;

import com.melvetro.cloud.electwaybill.request.BaseModel;
import com.melvetro.cloud.electwaybill.request.ModelSubscriber;

import io.reactivex.disposables.Disposable;

class UploadOrderObserver extends ModelSubscriber<BaseModel> {

    final UploadPresenter presenter;

    UploadOrderObserver(UploadPresenter presenter, Activity activity) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    public void onFailure(BaseModel response) {
        presenter.getView().showLoading(false);
        // Failures report only the server message, and no response codes are checked.
        presenter.getView().onError(response.getMessage());
    }

    @Override
    public void onSuccess(BaseModel response) {
        presenter.getView().showLoading(false);
        // Any success is forwarded with result kind 2 and no file list, without checking the data.
        // UploadObserver uses kind 1.
        presenter.getView().onResultReceived(2, response, null);
    }

    @Override
    public void showMessage(String msg) {
        presenter.getView().showLoading(false);
        presenter.getView().onError(msg);
    }

    @Override
    public void onStart(Disposable disposable) {
        presenter.statusDisposable = disposable;
    }
}
