package com.melvetro.cloud.electwaybill.presenter;

import android.app.Activity;

import com.melvetro.cloud.electwaybill.request.BaseModel;
import com.melvetro.cloud.electwaybill.request.ModelSubscriber;

import io.reactivex.disposables.Disposable;

/**
 * Handles the reply to TablePresenter2.submitTable. Unlike the other table observers, it leaves the
 * send control untouched.
 */
class ReportObserver extends ModelSubscriber<BaseModel> {
    final TablePresenter2 presenter;

    ReportObserver(TablePresenter2 presenter, Activity activity) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    public void onStart(Disposable d) {
        // Kept in submitDisposable so that releaseDisposables can cancel this request.
        presenter.submitDisposable = d;
    }

    @Override
    public void onResponseError(BaseModel model) {
        String msg = model.getMessage();
        if (model.getHttpCode() == 498) {
            presenter.getView().goToLoginPage();
        }
        if (model.getHttpCode() == 496) {
            presenter.getView().onPageTokenExpired();
        }
        presenter.getView().onError(msg);
    }

    @Override
    public void onSuccess(BaseModel model) {
        // The whole model is handed on with no check on its data.
        presenter.getView().onSendResult(model);
    }

    @Override
    public void showMessage(String errorMessage) {
        presenter.getView().onError(errorMessage);
    }
}
