/*
 * Loads pages of the transport list and submits shipment positions for a TransPageView.
 * loadTransList subscribes a TransListObserver, which keeps its handle in listDisposable.
 * submitPosition reads the stored coordinates and subscribes a ConfirmObserver, which keeps its
 * handle in positionDisposable. releaseDisposables disposes whichever of the two is still live.
 */
package com.melvetro.cloud.electwaybill.presenter;

import android.app.Activity;

import com.melvetro.cloud.electwaybill.listener.TransPageView;
import com.melvetro.cloud.electwaybill.marker.TransListV2Api;
import com.melvetro.cloud.electwaybill.ui.MyApplication;
import com.melvetro.cloud.electwaybill.utils.SharedPreferencesHelper;

import io.reactivex.disposables.Disposable;

public class TransPresenter extends BasePresenter<TransListV2Api, TransPageView> {

    Disposable listDisposable;
    Disposable positionDisposable;

    @Override
    public void releaseDisposables() {
        if (listDisposable != null && !listDisposable.isDisposed()) {
            listDisposable.dispose();
        }

        if (positionDisposable != null && !positionDisposable.isDisposed()) {
            positionDisposable.dispose();
        }
    }

    public void loadTransList(Activity activity, boolean networkAvailable, int waybillState, int pageNo) {
        if (!networkAvailable) {
            getView().showPageLoadFailed();
        } else {
            int type = 1;
            // Type is always 1. The last argument, the page size, is a constant 10.
            model.queryTransList(type, waybillState, pageNo, 10).subscribe(new TransListObserver(this, activity, waybillState));
        }
    }

    public void submitPosition(Activity activity, boolean networkAvailable, int position, String shipmentsId, String status) {
        if (!networkAvailable) {
            // When offline, loading is switched off and the error goes through onError, unlike
            // loadTransList, which calls showPageLoadFailed.
            getView().showLoading(false);
            getView().onError("网络中断，请检查网络是否连接");
            return;
        }
        // A missing coordinate defaults to "-1", which gives -1.0. A stored string that is not a
        // number throws NumberFormatException here, before any request is made.
        String latitudeStr = (String) SharedPreferencesHelper.getValue(MyApplication.getInstance(), "latitude", "-1");
        String longitudeStr = (String) SharedPreferencesHelper.getValue(MyApplication.getInstance(), "longitude", "-1");
        double latitude = Double.parseDouble(latitudeStr);
        double longitude = Double.parseDouble(longitudeStr);
        // No loading indicator is turned on before this request, and status is passed on as the
        // string given.
        model.submitTransLocation(shipmentsId, status, latitude, longitude).subscribe(new ConfirmObserver(this, activity, position));
    }
}
