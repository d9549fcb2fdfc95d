/*
 * Handles the server reply to TransPresenter.submitPosition and carries the list position of the
 * submitted item, so the view can act on that row. The request's Disposable is stored in
 * positionDisposable, which TransPresenter.releaseDisposables disposes.
 */
package com.melvetro.cloud.electwaybill.presenter;

import android.app.Activity;

import com.melvetro.cloud.electwaybill.request.BaseModel;
import com.melvetro.cloud.electwaybill.request.ModelSubscriber;

import io.reactivex.disposables.Disposable;

/**
 * Result of submitting a shipment position. position is passed back to the view.
 */
class ConfirmObserver extends ModelSubscriber<BaseModel> {

    final TransPresenter presenter;
    final int position;

    ConfirmObserver(TransPresenter presenter, Activity activity, int position) {
        super(activity);
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onFailure(BaseModel response) {

        String msg = response.getMessage();

        // The code checks are separate ifs and none returns, so after any code-specific call
        // onError(msg) still runs, as it does for every failure.
        if (response.getHttpCode() == 498) {
            presenter.getView().goToLoginPage();
        }

        if (response.getHttpCode() == 496) {
            presenter.getView().onPageTokenExpired();
        }

        // On 409 the view gets the position before the error message is shown.
        if (response.getHttpCode() == 409) {
            presenter.getView().removeTask(position);
        }

        presenter.getView().onError(msg);
    }

    @Override
    public void onSuccess(BaseModel response) {
        // A success with null data is reported through onError with the server message instead of
        // onPageDeleteResult.
        if (response.getData() != null) {
            presenter.getView().onPageDeleteResult(response, position);
        } else {
            presenter.getView().onError(response.getMessage());
        }
    }

    @Override
    public void showMessage(String msg) {
        presenter.getView().onError(msg);
    }

    @Override
    public void onStart(Disposable disposable) {
        presenter.positionDisposable = disposable;
    }
}
