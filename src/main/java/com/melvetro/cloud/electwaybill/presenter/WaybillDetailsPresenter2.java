/*
 * Starts the chained waybill details load and cancels it on release. WaybillDetailsObserver and
 * OrderListObserver2 store their handles in orderDisposable and detailDisposable.
 */
package com.melvetro.cloud.electwaybill.presenter;

import android.app.Activity;

import com.melvetro.cloud.electwaybill.listener.WaybillDetailsView;
import com.melvetro.cloud.electwaybill.marker.WaybillDetailsV2Api;

import io.reactivex.disposables.Disposable;

/**
 * 运单详情界面
 *
 */

public class WaybillDetailsPresenter2 extends BasePresenter<WaybillDetailsV2Api, WaybillDetailsView> {
    Disposable detailDisposable, orderDisposable;

    @Override
    public void releaseDisposables() {
        // Both handles are null-checked, since the order step may never start if the details
        // request fails.
        if (detailDisposable != null && !detailDisposable.isDisposed()) {
            detailDisposable.dispose();
        }
        if (orderDisposable != null && !orderDisposable.isDisposed()) {
            orderDisposable.dispose();
        }
    }

    /**
     * When offline, the load failure is shown. Otherwise loading is shown and the chained
     * requests start.
     */
    public void loadWaybillDetails(Activity activity, boolean connected, int waybillId) {
        if (!connected) {
            getView().showLoadFailed();
        } else {
            getView().showLoading(true);
            // The same activity serves as both the superclass activity and the caller activity
            // carried to the order request.
            model.queryWaybillDetails(waybillId)
                    .subscribe(new WaybillDetailsObserver(this, activity, activity));
        }
    }
}
