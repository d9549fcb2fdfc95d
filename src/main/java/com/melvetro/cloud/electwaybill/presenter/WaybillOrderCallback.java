/*
 * Handles the second step of the waybill detail load: the order query started by
 * WaybillDetailsCallback. On success it shows the waybill details carried from the first step
 * together with the first returned order. Otherwise it reports an error. It reaches the presenter
 * through the earlier callback and stores its subscription in ordersDisposable.
 */
package com.melvetro.cloud.electwaybill.presenter;

import android.app.Activity;

import com.melvetro.cloud.electwaybill.bean.OrderBean;
import com.melvetro.cloud.electwaybill.bean.WaybillDetailsBean;
import com.melvetro.cloud.electwaybill.request.BaseModel;
import com.melvetro.cloud.electwaybill.request.ModelSubscriber;

import java.util.List;

import io.reactivex.disposables.Disposable;

class WaybillOrderCallback extends ModelSubscriber<BaseModel<List<OrderBean>>> {  // 加载运单关联订单结果

    final WaybillDetailsCallback callback;
    /**
     * Raw BaseModel from the details step. Its data is cast to WaybillDetailsBean when shown.
     */
    final BaseModel detailsModel;

    WaybillOrderCallback(WaybillDetailsCallback callback, Activity useCallerActivity, BaseModel detailsModel) {
        super(useCallerActivity);
        this.callback = callback;
        this.detailsModel = detailsModel;
    }

    @Override
    public void onFailure(BaseModel<List<OrderBean>> listBaseModel) {
        callback.presenter.getView().showLoading(false);
        String msg = listBaseModel.getMessage();
        // Same code mapping as WaybillDetailsCallback: 498 goes to onPageTokenExpired and 496 goes
        // to goToLoginPage.
        if (listBaseModel.getHttpCode() == 498) {
            callback.presenter.getView().onPageTokenExpired();
        }
        if (listBaseModel.getHttpCode() == 496) {
            callback.presenter.getView().goToLoginPage();
        }
        callback.presenter.getView().onError(msg);
    }

    @Override
    public void onSuccessResult(BaseModel<List<OrderBean>> baseModel) {
        callback.presenter.getView().showLoading(false);
        List<OrderBean> orders = baseModel.getData();
        // A null or empty list reports "获取订单失败". Otherwise only the first order in the reply is
        // shown.
        if (orders != null && orders.size() > 0) {
            callback.presenter.getView().showWaybill(
                    (WaybillDetailsBean) detailsModel.getData(), orders.get(0));
        } else {
            callback.presenter.getView().onError("获取订单失败");
        }
    }

    @Override
    public void showMessage(String msg) {
        callback.presenter.getView().showLoading(false);
        callback.presenter.getView().onError(msg);
    }

    @Override
    public void onStart(Disposable d) {
        // Stored in ordersDisposable, so releasing the presenter also cancels this second request.
        callback.presenter.ordersDisposable = d;
    }
}
