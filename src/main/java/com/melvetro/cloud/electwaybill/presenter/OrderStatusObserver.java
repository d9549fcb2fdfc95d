/*
 * Subscriber for one order's status submission. Every outcome hides the loading indicator, errors
 * reach the view as text, and on success the view gets the list row that arrived.
 */
package com.melvetro.cloud.electwaybill.presenter;

import android.app.Activity;

import com.melvetro.cloud.electwaybill.request.BaseModel;
import com.melvetro.cloud.electwaybill.request.ModelSubscriber;

import io.reactivex.disposables.Disposable;

/**
 * Result of submitLocation for one order. position is handed to the view on success.
 */
class OrderStatusObserver extends ModelSubscriber<BaseModel> {

    final OrderListPresenter presenter;
    final int position;

    OrderStatusObserver(OrderListPresenter presenter, Activity activity, int position) {
        super(activity);
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onFailure(BaseModel response) {
        // No 498 or 496 handling here. The error is shown before loading is hidden.
        presenter.getView().onError(response.getMessage());
        presenter.getView().showLoading(false);
    }

    @Override
    public void onSuccess(BaseModel response) {
        // Loading is hidden before the row is updated.
        presenter.getView().showLoading(false);
        // Success does not look at data or result.
        presenter.getView().onOrderArrived(position);
    }

    @Override
    public void showMessage(String msg) {
        // Messages reported here take the same path as a failed result.
        presenter.getView().onError(msg);
        presenter.getView().showLoading(false);

    }

    @Override
    public void onStart(Disposable disposable) {
        // Stores the subscription on the presenter so the presenter can dispose it. A later
        // request overwrites the earlier handle.
        presenter.statusDisposable = disposable;
    }
}
