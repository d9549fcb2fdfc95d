/*
 * Turns the reply to TablePresenter2.loadAirTables into calls on that presenter's view. At start
 * the subscription handle goes into the presenter's airDisposable, so releaseDisposables can
 * cancel it. Each outcome (success, server error or failure message) first hides the loading
 * panel, then passes the model or message on.
 */
package com.melvetro.cloud.electwaybill.presenter;

import android.app.Activity;

import com.melvetro.cloud.electwaybill.bean.AirTableBean;
import com.melvetro.cloud.electwaybill.request.BaseModel;
import com.melvetro.cloud.electwaybill.request.ModelSubscriber;

import io.reactivex.disposables.Disposable;

/**
 * 航班报表
 *
 */

class AirTableObserver extends ModelSubscriber<BaseModel<AirTableBean>> {
    /**
     * Shared with the presenter that made the request; every callback reaches the view through it.
     */
    final TablePresenter2 presenter;

    AirTableObserver(TablePresenter2 presenter, Activity activity) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    public void onStart(Disposable d) {
        presenter.airDisposable = d;
    }

    @Override
    public void onResponseError(BaseModel<AirTableBean> model) {
        // Codes 498 and 496 lead to the login page. The error is always shown afterwards.
        presenter.getView().showLoadingPanel(false);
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
    public void onSuccess(BaseModel<AirTableBean> model) {
        presenter.getView().showLoadingPanel(false);
        presenter.getView().showAirTable(model);
    }

    @Override
    public void showMessage(String errorMessage) {
        presenter.getView().showLoadingPanel(false);
        presenter.getView().onError(errorMessage);
    }
}
