package com.melvetro.cloud.electwaybill.presenter;

import android.app.Activity;

import com.melvetro.cloud.electwaybill.request.BaseModel;
import com.melvetro.cloud.electwaybill.request.ModelSubscriber;

import io.reactivex.disposables.Disposable;

class SubmitObserver2 extends ModelSubscriber<BaseModel> {
    final SelfTestPresenter presenter;
    /**
     * operation holds the operation code from submitSelfTest, and resultText holds the label chosen
     * for that code.
     */
    final String operation;
    final String resultText;

    SubmitObserver2(SelfTestPresenter presenter, Activity activity, String operation, String resultText) {
        super(activity);
        this.presenter = presenter;
        this.operation = operation;
        this.resultText = resultText;
    }

    @Override
    public void onStart(Disposable d) {
        presenter.submitDisposable = d;
    }

    @Override
    public void onResponseError(BaseModel model) {
        // Every outcome dismisses the submitting dialog that submitSelfTest showed before the request.
        presenter.getView().showSubmitLoading(false);
        String msg = model.getMessage();
        if (model.getHttpCode() == 498) {
            presenter.getView().goToLoginPage();
        }
        if (model.getHttpCode() == 496) {
            presenter.getView().onPageTokenExpired();
        }
        // Errors go to a toast here, not to onError.
        presenter.getView().showToast(msg);
    }

    @Override
    public void onSuccess(BaseModel model) {
        presenter.getView().showSubmitLoading(false);
        // operation must be a decimal integer string, e.g. "4" gives 4. Anything else throws
        // NumberFormatException.
        presenter.getView().onSubmitted(Integer.valueOf(operation).intValue(), resultText);
    }

    @Override
    public void showMessage(String errorMessage) {
        presenter.getView().showSubmitLoading(false);
        presenter.getView().showToast(errorMessage);
    }
}
