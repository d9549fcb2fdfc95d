/*
 * Handles the reply to UploadPresenter.uploadImages and hides loading in every callback. Its
 * Disposable goes to uploadDisposable.
 */
package com.melvetro.cloud.electwaybill.presenter;

import android.app.Activity;

import com.melvetro.cloud.electwaybill.request.BaseModel;
import com.melvetro.cloud.electwaybill.request.ModelSubscriber;

import io.reactivex.disposables.Disposable;

import java.util.List;

class UploadObserver extends ModelSubscriber<BaseModel> {

    final UploadPresenter presenter;
    /**
     * Holds the raw list of paths given to uploadImages, which is handed back to the view with the
     * result.
     */
    final List files;

    UploadObserver(UploadPresenter presenter, Activity activity, List files) {
        super(activity);
        this.presenter = presenter;
        this.files = files;
    }

    @Override
    public void onFailure(BaseModel response) {
        presenter.getView().showLoading(false);
        presenter.getView().onError(response.getMessage());
    }

    @Override
    public void onSuccess(BaseModel response) {
        presenter.getView().showLoading(false);
        if (response.getData() != null) {
            // Result kind 1 comes from this observer and UploadOrderObserver uses 2, so the view
            // can tell the two replies apart. Null data is reported as an error.
            presenter.getView().onResultReceived(1, response, files);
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
        presenter.uploadDisposable = disposable;
    }
}
