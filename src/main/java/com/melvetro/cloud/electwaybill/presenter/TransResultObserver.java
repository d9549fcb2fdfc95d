/*
 * Handles the reply to TransListPresenter.submitPosition. It stores its handle in briefDisposable
 * and hands a successful reply back with the list row it concerns. No callback here changes any
 * loading indicator.
 */
package com.melvetro.cloud.electwaybill.presenter;

import android.app.Activity;

import com.melvetro.cloud.electwaybill.request.BaseModel;
import com.melvetro.cloud.electwaybill.request.ModelSubscriber;

import io.reactivex.disposables.Disposable;

class TransResultObserver extends ModelSubscriber<BaseModel> {
    final TransListPresenter presenter;
    /**
     * position is the list row from submitPosition and is handed back with the result.
     */
    final int position;

    TransResultObserver(TransListPresenter presenter, Activity activity, int position) {
        super(activity);
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onStart(Disposable d) {
        presenter.briefDisposable = d;
    }

    @Override
    public void onResponseError(BaseModel model) {
        // Codes 498 and 496 go through goToLogin and onTokenExpired, and the message is shown in
        // every case.
        String msg = model.getMessage();
        if (model.getHttpCode() == 498) {
            presenter.getView().goToLogin();
        }
        if (model.getHttpCode() == 496) {
            presenter.getView().onTokenExpired();
        }
        presenter.getView().onError(msg);
    }

    @Override
    public void onSuccess(BaseModel model) {
        // A successful reply without data is treated as a failure and reports the server message;
        // onDeleteResult only runs when data is present.
        if (model.getData() != null) {
            presenter.getView().onDeleteResult(model, position);
        } else {
            presenter.getView().onError(model.getMessage());
        }
    }

    @Override
    public void showMessage(String errorMessage) {
        presenter.getView().onError(errorMessage);
    }
}
