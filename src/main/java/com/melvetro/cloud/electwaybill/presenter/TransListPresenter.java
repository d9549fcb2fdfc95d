/*
 * Loads pages of the waybill list and submits a waybill's status together with the device's stored
 * coordinates, reporting both through a TransListView. TransListObserver2 and TransResultObserver
 * store their handles in listDisposable and briefDisposable. releaseDisposables and cancelAll
 * cancel them.
 */
package com.melvetro.cloud.electwaybill.presenter;

import android.app.Activity;

import com.melvetro.cloud.electwaybill.listener.TransListView;
import com.melvetro.cloud.electwaybill.marker.TransListApi;
import com.melvetro.cloud.electwaybill.ui.MyApplication;
import com.melvetro.cloud.electwaybill.utils.SharedPreferencesHelper;

import io.reactivex.disposables.Disposable;

/**
 * 运单列表列表
 *
 */

public class TransListPresenter extends BasePresenter<TransListApi, TransListView> implements TransTaskPresenter {

    Disposable listDisposable, briefDisposable;

    /**
     * Only waybillState and pageNo vary; the first and last arguments are fixed at 1 and 10.
     */
    public void loadTransList(Activity activity, boolean connected, int waybillState, int pageNo) {
        if (!connected) {
            getView().showLoadFailed();
        } else {
            model.queryTransList(1, waybillState, pageNo, 10)
                    .subscribe(new TransListObserver2(this, activity, waybillState));
        }
    }

    @Override
    public void submitPosition(Activity activity, boolean connected, int position, String waybillId, String status) {
        if (!connected) {
            // When offline, the loading indicator is hidden and an error is shown; the online path
            // does not show the indicator here.
            getView().showLoading(false);
            getView().onError("网络中断，请检查网络是否连接");
        } else {
            // Coordinates are read from shared preferences as strings, defaulting to "-1" (parsed
            // as -1.0). A non-numeric stored value makes parseDouble throw, and no request is
            // sent.
            double latitude = Double.parseDouble((String) SharedPreferencesHelper.getValue(MyApplication.getInstance(), "latitude", "-1"));
            double longitude = Double.parseDouble((String) SharedPreferencesHelper.getValue(MyApplication.getInstance(), "longitude", "-1"));
            // position travels to TransResultObserver and comes back through
            // onDeleteResult.
            model.submitTransLocation(waybillId, status, latitude, longitude)
                    .subscribe(new TransResultObserver(this, activity, position));
        }
    }

    @Override
    public void releaseDisposables() {
        if (listDisposable != null && !listDisposable.isDisposed()) {
            listDisposable.dispose();
        }
        if (briefDisposable != null && !briefDisposable.isDisposed()) {
            briefDisposable.dispose();
        }
    }

    /**
     * Cancels the list and state requests; GeneralFragment calls it when its view goes away.
     */
    public void cancelAll() {
        releaseDisposables();
    }
}
