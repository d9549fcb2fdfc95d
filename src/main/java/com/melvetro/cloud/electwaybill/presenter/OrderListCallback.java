/*
 * Delivers the result of OrderListPresenter2.loadOrders. Every outcome first calls handlePageState
 * with the current GOrderListActivity.requestType, so the view can end whichever refresh or
 * load-more was in progress. Success with data shows the orders, and failures go to onError. The
 * subscription is kept in listDisposable.
 */
package com.melvetro.cloud.electwaybill.presenter;

import android.app.Activity;

import com.melvetro.cloud.electwaybill.bean.OrderBean;
import com.melvetro.cloud.electwaybill.request.BaseModel;
import com.melvetro.cloud.electwaybill.request.ModelSubscriber;
import com.melvetro.cloud.electwaybill.ui.general.GOrderListActivity;

import java.util.List;

import io.reactivex.disposables.Disposable;

class OrderListCallback extends ModelSubscriber<BaseModel<List<OrderBean>>> {  // 加载所有订单列表结果

    final OrderListPresenter2 presenter;

    OrderListCallback(OrderListPresenter2 presenter, Activity useCallerActivity) {
        super(useCallerActivity);
        this.presenter = presenter;
    }

    @Override
    public void onFailure(BaseModel<List<OrderBean>> listBaseModel) {
        // requestType is read from a static field when the reply arrives, not when the request was
        // made, so it reflects whatever the activity holds at that moment.
        presenter.getView().handlePageState(GOrderListActivity.requestType);
        String msg = listBaseModel.getMessage();
        // Codes 498 and 496 lead to the login page. The message is reported for every failure.
        if (listBaseModel.getHttpCode() == 498) {
            presenter.getView().goToLoginPage();
        }
        // The code checks are independent ifs, so at most one matches, and onError still runs
        // after the navigation.
        if (listBaseModel.getHttpCode() == 496) {
            presenter.getView().onPageTokenExpired();
        }
        presenter.getView().onError(msg);
    }

    @Override
    public void onSuccessResult(BaseModel<List<OrderBean>> baseModel) {
        presenter.getView().handlePageState(GOrderListActivity.requestType);
        // A successful reply with null data counts as an error. An empty list still reaches
        // showOrders.
        if (baseModel.getData() != null) {
            List<OrderBean> orders = baseModel.getData();
            presenter.getView().showOrders(orders);
        } else {
            presenter.getView().onError("此操作异常！");
        }
    }

    @Override
    public void showMessage(String msg) {
        presenter.getView().handlePageState(GOrderListActivity.requestType);
        presenter.getView().onError(msg);
    }

    @Override
    public void onStart(Disposable d) {
        presenter.listDisposable = d;
    }
}
