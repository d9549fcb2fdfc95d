/*
 * Reports the outcome of OrderListPresenter2.updateOrderStatus. On success it hides the loading
 * indicator and tells the view which row position changed. On failure or a message it reports the
 * error and then hides the indicator. onStart places the subscription in operationDisposable so
 * releaseDisposables can cancel it.
 */
package com.melvetro.cloud.electwaybill.presenter;

import android.app.Activity;

import com.melvetro.cloud.electwaybill.request.BaseModel;
import com.melvetro.cloud.electwaybill.request.ModelSubscriber;

import io.reactivex.disposables.Disposable;

class OperationCallback extends ModelSubscriber<BaseModel> {  // 操作提交结果

    final OrderListPresenter2 presenter;
    /**
     * Passed in by updateOrderStatus and handed back to the view unchanged on success.
     */
    final int position;

    OperationCallback(OrderListPresenter2 presenter, Activity useCallerActivity, int position) {
        super(useCallerActivity);
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onFailure(BaseModel baseModel) {
        // On the error paths the error is reported before loading is hidden, the reverse of the
        // success path.
        presenter.getView().onError(baseModel.getMessage());
        presenter.getView().showLoading(false);
    }

    @Override
    public void onSuccessResult(BaseModel baseModel) {
        presenter.getView().showLoading(false);
        // Only the position is passed on; the response body is not read on success.
        presenter.getView().onOrderArrived(position);
    }

    @Override
    public void showMessage(String msg) {
        presenter.getView().onError(msg);
        presenter.getView().showLoading(false);
    }

    @Override
    public void onStart(Disposable d) {
        presenter.operationDisposable = d;
    }
}
