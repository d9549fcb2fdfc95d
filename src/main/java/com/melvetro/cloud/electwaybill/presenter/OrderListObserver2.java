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
     * The field named presenter is the WaybillDetailsObserver, so presenter.presenter reaches
     * WaybillDetailsPresenter2.
     */
    final WaybillDetailsObserver presenter;
    final BaseModel waybillModel;

    OrderListObserver2(WaybillDetailsObserver presenter, Activity activity, BaseModel waybillModel) {
        super(activity);
        this.presenter = presenter;
        this.waybillModel = waybillModel;
    }

    @Override
    public void onStart(Disposable d) {
        // This second request's handle is stored in detailDisposable.
        presenter.presenter.detailDisposable = d;
    }

    @Override
    public void onResponseError(BaseModel<List<OrderBean>> model) {
        // Loading is hidden. Code 498 shows details loading and 496 hides it, and the message is
        // shown after either.
        presenter.presenter.getView().showLoading(false);
        String msg = model.getMessage();
        if (model.getHttpCode() == 498) {
            presenter.presenter.getView().goToLoginPage();
        }
        if (model.getHttpCode() == 496) {
            presenter.presenter.getView().onPageTokenExpired();
        }
        presenter.presenter.getView().onError(msg);
    }

    @Override
    public void onSuccess(BaseModel<List<OrderBean>> model) {
        presenter.presenter.getView().showLoading(false);
        List<OrderBean> list = model.getData();
        // A null or empty list counts as a failure. Details are shown only with at least one
        // order.
        if (list != null && list.size() > 0) {
            // waybillModel is the first reply, and its data is cast to WaybillDetailsBean.
            presenter.presenter.getView().showDetails((WaybillDetailsBean) waybillModel.getData(), list);
        } else {
            presenter.presenter.getView().onError("获取订单失败");
        }
    }

    @Override
    public void showMessage(String errorMessage) {
        presenter.presenter.getView().showLoading(false);
        presenter.presenter.getView().onError(errorMessage);
    }
}
