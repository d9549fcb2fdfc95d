/*
 * Handles one page of the waybill list requested by TransListPresenter.loadTransList. The handle
 * goes into listDisposable. Every outcome first calls handleLoadState with GeneralFragment's
 * static loadMode, then shows the list, updates the count or reports an error.
 */
package com.melvetro.cloud.electwaybill.presenter;

import android.app.Activity;

import com.melvetro.cloud.electwaybill.bean.TransListBean;
import com.melvetro.cloud.electwaybill.fragment.GeneralFragment;
import com.melvetro.cloud.electwaybill.request.BaseModel;
import com.melvetro.cloud.electwaybill.request.ModelSubscriber;

import io.reactivex.disposables.Disposable;

/**
 * 获取运单列表
 */

class TransListObserver2 extends ModelSubscriber<BaseModel<TransListBean>> {
    final TransListPresenter presenter;
    /**
     * The waybill state the page was requested for; it is handed back to updateCount together with
     * the total row count.
     */
    final int waybillState;

    TransListObserver2(TransListPresenter presenter, Activity activity, int waybillState) {
        super(activity);
        this.presenter = presenter;
        this.waybillState = waybillState;
    }

    @Override
    public void onStart(Disposable d) {
        presenter.listDisposable = d;
    }

    @Override
    public void onResponseError(BaseModel<TransListBean> model) {
        // loadMode is read when the reply arrives, so a value the fragment changed after the
        // request went out is the one used.
        presenter.getView().handleLoadState(GeneralFragment.loadMode);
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
    public void onSuccess(BaseModel<TransListBean> model) {
        presenter.getView().handleLoadState(GeneralFragment.loadMode);
        if (model.getData() != null) {
            presenter.getView().showTransList(model.getData());
            // The view gets the requested waybillState together with the server's total row count.
            presenter.getView().updateCount(waybillState, model.getData().getTotalRow());
        } else {
            // A reply without data still reaches showTransList, as null, but updateCount is
            // skipped.
            presenter.getView().showTransList(null);
        }
    }

    @Override
    public void showMessage(String errorMessage) {
        presenter.getView().handleLoadState(GeneralFragment.loadMode);
        presenter.getView().onError(errorMessage);
    }
}
