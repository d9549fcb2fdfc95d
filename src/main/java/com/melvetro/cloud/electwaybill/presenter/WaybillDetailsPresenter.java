package com.melvetro.cloud.electwaybill.presenter;

import android.app.Activity;

import com.melvetro.cloud.electwaybill.marker.WaybillDetailsApi;
import com.melvetro.cloud.electwaybill.listener.WaybillView;

import io.reactivex.disposables.Disposable;

/**
 * Presenter layer -- 运单业务逻辑处理
 */
public class WaybillDetailsPresenter extends BasePresenter<WaybillDetailsApi, WaybillView> {

    Disposable ordersDisposable, detailDisposable;

    @Override
    public void releaseDisposables() {
        if (ordersDisposable != null && !ordersDisposable.isDisposed()) {
            ordersDisposable.dispose();
        }
        if (detailDisposable != null && !detailDisposable.isDisposed()) {
            detailDisposable.dispose();
        }
    }

    /**
     * Cancels both requests; the screen calls it when it is destroyed.
     */
    public void release() {
        releaseDisposables();
    }

    /**
     * Offline, the load-error state is shown. Otherwise the details load first, and
     * WaybillDetailsCallback then queries the related order.
     */
    public void loadWaybillDetails(Activity activity, boolean available, int waybillId) {
        if (!available) {
            getView().showLoadFailed();
            return;
        }
        getView().showLoading(true);
        model.queryWaybillDetails(waybillId).subscribe(new WaybillDetailsCallback(this, activity, activity));
    }
}
