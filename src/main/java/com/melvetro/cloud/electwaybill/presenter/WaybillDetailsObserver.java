/*
 * First step of loading waybill details. The details reply is not shown directly; it is used to
 * request the related orders, and OrderListObserver2 then shows details and orders together.
 * Errors end the chain here with the loading indicator hidden. On success the indicator stays
 * visible until the order reply arrives.
 */
package com.melvetro.cloud.electwaybill.presenter;

import android.app.Activity;

import com.melvetro.cloud.electwaybill.bean.WaybillDetailsBean;
import com.melvetro.cloud.electwaybill.request.BaseModel;
import com.melvetro.cloud.electwaybill.request.ModelSubscriber;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * 获取电子运单详情
 */

class WaybillDetailsObserver extends ModelSubscriber<BaseModel<WaybillDetailsBean>> {
    final WaybillDetailsPresenter2 presenter;
    /**
     * Passed on as the Activity of the follow-up OrderListObserver2.
     */
    final Activity callerActivity;

    WaybillDetailsObserver(WaybillDetailsPresenter2 presenter, Activity activity, Activity callerActivity) {
        // activity goes to the superclass, and callerActivity is kept for the follow-up observer.
        super(activity);
        this.presenter = presenter;
        this.callerActivity = callerActivity;
    }

    @Override
    public void onStart(Disposable d) {
        // Stored as orderDisposable, while the follow-up observer uses detailDisposable.
        presenter.orderDisposable = d;
    }

    @Override
    public void onResponseError(BaseModel<WaybillDetailsBean> model) {
        presenter.getView().showLoading(false);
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
    public void onSuccess(BaseModel<WaybillDetailsBean> model) {
        // The comma-separated related order ids become a list, e.g. "12,15" gives ["12","15"].
        // split drops trailing empty entries, and null data or a null id string throws here.
        String[] orderGroup = model.getData().getRelevanceOrderId().split(",");
        List<String> orderIds = new ArrayList<>();
        for (String s : orderGroup)
            orderIds.add(s);
        presenter.model.queryOrdersByIds(orderIds, true)
                .subscribe(new OrderListObserver2(this, callerActivity, model));
    }

    @Override
    public void showMessage(String errorMessage) {
        presenter.getView().showLoading(false);
        presenter.getView().onError(errorMessage);
    }
}
