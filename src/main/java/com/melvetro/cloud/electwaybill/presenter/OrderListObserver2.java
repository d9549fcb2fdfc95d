/*
 * Second step of the waybill details load. WaybillDetailsObserver, once the details arrive,
 * requests the related orders and subscribes this observer together with the details reply. The
 * view receives details and orders together through showDetails only when a non-empty order list
 * comes back; an empty or null list ends in an error message instead. Every outcome hides the
 * loading indicator that loadWaybillDetails showed.
 */
package com.melvetro.cloud.electwaybill.presenter;

import android.app.Activity;

import com.melvetro.cloud.electwaybill.bean.OrderBean;
import com.melvetro.cloud.electwaybill.bean.WaybillDetailsBean;
import com.melvetro.cloud.electwaybill.request.BaseModel;
import com.melvetro.cloud.electwaybill.request.ModelSubscriber;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * 获取关联订单
 */

class OrderListObserver2 extends ModelSubscriber<BaseModel<List<OrderBean>>> {
    /**
     * detailsObserver.presenter reaches WaybillDetailsPresenter2.
     */
    final WaybillDetailsObserver detailsObserver;
    /**
     * The earlier details reply, kept raw so that its data can be cast back to WaybillDetailsBean
     * on success.
     */
    final BaseModel waybillModel;

    OrderListObserver2(WaybillDetailsObserver detailsObserver, Activity activity, BaseModel waybillModel) {
        super(activity);
        this.detailsObserver = detailsObserver;
        this.waybillModel = waybillModel;
    }

    @Override
    public void onStart(Disposable d) {
        // Stored as detailDisposable on WaybillDetailsPresenter2, whose releaseDisposables cancels
        // it.
        detailsObserver.presenter.detailDisposable = d;
    }

    @Override
    public void onResponseError(BaseModel<List<OrderBean>> model) {
        // Loading is hidden. Codes 498 and 496 lead to the login page, and the message is shown
        // after either.
        detailsObserver.presenter.getView().showLoading(false);
        String msg = model.getMessage();
        if (model.getHttpCode() == 498) {
            detailsObserver.presenter.getView().goToLoginPage();
        }
        if (model.getHttpCode() == 496) {
            detailsObserver.presenter.getView().onPageTokenExpired();
        }
        detailsObserver.presenter.getView().onError(msg);
    }

    @Override
    public void onSuccess(BaseModel<List<OrderBean>> model) {
        detailsObserver.presenter.getView().showLoading(false);
        List<OrderBean> list = model.getData();
        // Null and empty both fail here, so showDetails only runs with at least one order.
        if (list != null && list.size() > 0) {
            detailsObserver.presenter.getView().showDetails((WaybillDetailsBean) waybillModel.getData(), list);
        } else {
            detailsObserver.presenter.getView().onError("获取订单失败");
        }
    }

    @Override
    public void showMessage(String errorMessage) {
        detailsObserver.presenter.getView().showLoading(false);
        detailsObserver.presenter.getView().onError(errorMessage);
    }
}
