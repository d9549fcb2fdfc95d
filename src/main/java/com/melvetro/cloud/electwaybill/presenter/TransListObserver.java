/*
 * Delivers one page of the transport list to a TransPageView. Every callback starts by calling
 * handlePageState with the static MFragment.loadMode. When data is present, it shows the page and
 * updates the count for the requested waybillState. Its Disposable goes to TransPresenter's
 * listDisposable.
 */
package com.melvetro.cloud.electwaybill.presenter;

import android.app.Activity;

import com.melvetro.cloud.electwaybill.bean.TransListBean;
import com.melvetro.cloud.electwaybill.fragment.MFragment;
import com.melvetro.cloud.electwaybill.request.BaseModel;
import com.melvetro.cloud.electwaybill.request.ModelSubscriber;

import io.reactivex.disposables.Disposable;

/**
 * Handles one page of the transport list. waybillState is the state that was requested and is
 * passed back to the view.
 */
class TransListObserver extends ModelSubscriber<BaseModel<TransListBean>> {

    final TransPresenter presenter;
    final int waybillState;

    TransListObserver(TransPresenter presenter, Activity activity, int waybillState) {
        super(activity);
        this.presenter = presenter;
        this.waybillState = waybillState;
    }

    @Override
    public void onFailure(BaseModel<TransListBean> response) {
        presenter.getView().handlePageState(MFragment.loadMode);
        String msg = response.getMessage();

        // Neither code check returns, so onError(msg) runs after them and for every other failure.
        if (response.getHttpCode() == 498) presenter.getView().goToLoginPage();
        if (response.getHttpCode() == 496) presenter.getView().onPageTokenExpired();

        presenter.getView().onError(msg);
    }

    @Override
    public void onSuccess(BaseModel<TransListBean> response) {
        presenter.getView().handlePageState(MFragment.loadMode);
        if (response.getData() != null) {
            presenter.getView().showPageTransList(response.getData());
            // The row total is passed along with the waybillState captured at construction, so the
            // count goes to the state that was requested, not to whatever state is current.
            presenter.getView().updatePageCount(waybillState, response.getData().getTotalRow());
        } else {
            // Null data still calls showPageTransList, passing null, and leaves the page count
            // untouched.
            presenter.getView().showPageTransList(null);
        }
    }

    @Override
    public void showMessage(String msg) {
        presenter.getView().handlePageState(MFragment.loadMode);
        presenter.getView().onError(msg);
    }

    @Override
    public void onStart(Disposable disposable) {
        presenter.listDisposable = disposable;
    }
}
