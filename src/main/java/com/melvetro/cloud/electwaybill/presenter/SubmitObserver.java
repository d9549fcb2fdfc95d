/*
 * Reports the outcome of one self-check submission to SelfCheckPresenter's view. Each callback
 * first clears the submit loading indicator and uses showToast rather than onError for messages.
 * The Disposable goes to submitDisposable.
 */
package com.melvetro.cloud.electwaybill.presenter;

import android.app.Activity;

import com.melvetro.cloud.electwaybill.request.BaseModel;
import com.melvetro.cloud.electwaybill.request.ModelSubscriber;

import io.reactivex.disposables.Disposable;

/**
 * Result of one self-check submission. operation and resultText are echoed back to the view.
 */
class SubmitObserver extends ModelSubscriber<BaseModel> {

    final SelfCheckPresenter presenter;
    final String operation;
    final String resultText;

    SubmitObserver(SelfCheckPresenter presenter, Activity activity, String operation, String resultText) {
        super(activity);
        this.presenter = presenter;
        this.operation = operation;
        this.resultText = resultText;
    }

    @Override
    public void onFailure(BaseModel response) {
        presenter.getView().showSubmitLoading(false);
        String msg = response.getMessage();

        // Codes 498 and 496 each trigger a view call but do not stop the method. A 409 also
        // reports the item through onDetailError, and the toast with msg is shown in every case.
        if (response.getHttpCode() == 498)
            presenter.getView().goToLoginPage();
        if (response.getHttpCode() == 496)
            presenter.getView().onPageTokenExpired();
        // operation must hold a decimal integer. Integer.valueOf throws NumberFormatException
        // otherwise, here and in onSuccess.
        if (response.getHttpCode() == 409)
            presenter.getView().onDetailError(Integer.valueOf(operation), resultText);

        presenter.getView().showToast(msg);
    }

    @Override
    public void onSuccess(BaseModel response) {
        presenter.getView().showSubmitLoading(false);
        // Neither data nor result is checked, so any onSuccess call counts as submitted; for
        // example, operation "3" is reported as item 3.
        presenter.getView().onSubmitted(Integer.valueOf(operation), resultText);
    }

    @Override
    public void showMessage(String msg) {
        presenter.getView().showSubmitLoading(false);
        presenter.getView().showToast(msg);
    }

    @Override
    public void onStart(Disposable disposable) {
        presenter.submitDisposable = disposable;
    }
}
