package com.melvetro.cloud.electwaybill.presenter;

import android.app.Activity;

import com.melvetro.cloud.electwaybill.request.BaseModel;
import com.melvetro.cloud.electwaybill.request.ModelSubscriber;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Delivers an UploadPresenter2 list request to its view. The list given at construction is handed
 * back unchanged with result code 1 on success. Failures and messages hide the loading indicator
 * and go to onError. The subscription is kept so the presenter can cancel it.
 */
class ListCallback extends ModelSubscriber<BaseModel> {

    final UploadPresenter2 presenter;

    /**
     * Raw list supplied by the caller. It is never read here, only passed to onResult, so its
     * element type is whatever the view expects.
     */
    final List list;

    ListCallback(UploadPresenter2 presenter, Activity useCallerActivity, List list) {
        super(useCallerActivity);
        this.presenter = presenter;
        this.list = list;
    }

    @Override
    public void onFailure(BaseModel baseModel) {
        presenter.getView().showLoading(false);
        presenter.getView().onError(baseModel.getMessage());
    }

    @Override
    public void onSuccessResult(BaseModel baseModel) {
        presenter.getView().showLoading(false);
        // Code 1 lets the view's onResult tell this reply apart from ConfirmCallback's code 2.
        presenter.getView().onResult(1, baseModel, list);
    }

    @Override
    public void showMessage(String msg) {
        presenter.getView().showLoading(false);
        presenter.getView().onError(msg);
    }

    @Override
    public void onStart(Disposable d) {
        // Kept in uploadDisposable of UploadPresenter2.
        presenter.uploadDisposable = d;
    }
}
