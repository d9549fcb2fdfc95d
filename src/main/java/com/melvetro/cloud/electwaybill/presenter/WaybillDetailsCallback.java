/*
 * Handles waybill details for WaybillDetailsPresenter and then chains a second request for one of
 * the waybill's related orders. WaybillOrderCallback gets this callback and the details so it can
 * show both together. Failures and messages hide loading and report the error. Here 498 maps to
 * onPageTokenExpired and 496 to goToLoginPage. The subscription is kept in detailDisposable.
 */
package com.melvetro.cloud.electwaybill.presenter;

import android.app.Activity;

import com.melvetro.cloud.electwaybill.bean.WaybillDetailsBean;
import com.melvetro.cloud.electwaybill.request.BaseModel;
import com.melvetro.cloud.electwaybill.request.ModelSubscriber;

import io.reactivex.disposables.Disposable;

class WaybillDetailsCallback extends ModelSubscriber<BaseModel<WaybillDetailsBean>> {  // 加载运单详情结果

    final WaybillDetailsPresenter presenter;
    final Activity callerActivity;

    WaybillDetailsCallback(WaybillDetailsPresenter presenter, Activity useCallerActivity, Activity callerActivity) {
        super(useCallerActivity);
        this.presenter = presenter;
        this.callerActivity = callerActivity;
    }

    @Override
    public void onFailure(BaseModel<WaybillDetailsBean> baseModel) {
        presenter.getView().showLoading(false);
        String msg = baseModel.getMessage();
        // The mapping is the reverse of the table and order list callbacks, which use 498 for
        // goToLoginPage.
        if (baseModel.getHttpCode() == 498) {
            presenter.getView().onPageTokenExpired();
        }
        if (baseModel.getHttpCode() == 496) {
            presenter.getView().goToLoginPage();
        }
        presenter.getView().onError(msg);
    }

    @Override
    public void onSuccessResult(BaseModel<WaybillDetailsBean> baseModel) {
        // The related ids form a comma-separated string, and the last one is used. For example,
        // "12,34,56" gives "56", and "12" with no comma gives "12".
        String orderIds = baseModel.getData().getRelevanceOrderId();
        String[] order = orderIds.split(",");
        String orderId = order[order.length - 1];
        // 加载最后一条订单信息
        presenter.model.queryOrders(orderId, true)
                .subscribe(new WaybillOrderCallback(this, callerActivity, baseModel));
    }

    @Override
    public void showMessage(String msg) {
        presenter.getView().showLoading(false);
        presenter.getView().onError(msg);
    }

    @Override
    public void onStart(Disposable d) {
        // Stored in detailDisposable, which releaseDisposables and release cancel.
        presenter.detailDisposable = d;
    }
}
