/*
 * Handles the reply to OrderListPresenter.loadOrders and shows the orders on the OrderView. Every
 * callback first calls handlePageState with the static OrderListActivity.pageNo, read when the
 * callback runs, so page state is handled on success, failure and message alike. The Disposable
 * goes to listDisposable.
 */
package com.melvetro.cloud.electwaybill.presenter;

import android.app.Activity;

import com.melvetro.cloud.electwaybill.bean.OrderBean;
import com.melvetro.cloud.electwaybill.request.BaseModel;
import com.melvetro.cloud.electwaybill.request.ModelSubscriber;
import com.melvetro.cloud.electwaybill.ui.OrderListActivity;

import io.reactivex.disposables.Disposable;

import java.util.List;

class OrderListObserver extends ModelSubscriber<BaseModel<List<OrderBean>>> {

    final OrderListPresenter presenter;

    OrderListObserver(OrderListPresenter presenter, Activity activity) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    public void onFailure(BaseModel<List<OrderBean>> response) {
        presenter.getView().handlePageState(OrderListActivity.pageNo);
        String msg = response.getMessage();
        // Codes 498 and 496 each trigger their own view call, and onError(msg) follows in both
        // cases and for every other code.
        if (response.getHttpCode() == 498) {
            presenter.getView().onLoginExpired();
        }
        if (response.getHttpCode() == 496) {
            presenter.getView().onLogout();
        }
        presenter.getView().onError(msg);
    }

    @Override
    public void onSuccess(BaseModel<List<OrderBean>> response) {
        presenter.getView().handlePageState(OrderListActivity.pageNo);
        // Null data is reported as an error with a fixed message rather than shown as an empty
        // list.
        if (response.getData() != null) {
            presenter.getView().showOrderList(response.getData());
        } else {
            presenter.getView().onError("此操作异常！");
        }
    }

    @Override
    public void showMessage(String msg) {
        presenter.getView().handlePageState(OrderListActivity.pageNo);
        presenter.getView().onError(msg);
    }

    @Override
    public void onStart(Disposable disposable) {
        presenter.listDisposable = disposable;
    }
}
