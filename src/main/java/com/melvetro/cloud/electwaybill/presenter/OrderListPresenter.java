/*
 * Loads orders and submits order status changes for an OrderView. loadOrders subscribes an
 * OrderListObserver, whose handle lands in listDisposable. updateOrderStatus reads the last stored
 * coordinates from shared preferences and subscribes an OrderStatusObserver. releaseDisposables
 * disposes listDisposable and statusDisposable when either is still live.
 */
package com.melvetro.cloud.electwaybill.presenter;

import android.app.Activity;

import com.melvetro.cloud.electwaybill.R;
import com.melvetro.cloud.electwaybill.listener.OrderView;
import com.melvetro.cloud.electwaybill.marker.OrderApi;
import com.melvetro.cloud.electwaybill.ui.MyApplication;
import com.melvetro.cloud.electwaybill.utils.SharedPreferencesHelper;

import io.reactivex.disposables.Disposable;

public class OrderListPresenter extends BasePresenter<OrderApi, OrderView> {

    Disposable listDisposable;
    Disposable statusDisposable;

    @Override
    public void releaseDisposables() {

        if (listDisposable != null && !listDisposable.isDisposed()) {
            listDisposable.dispose();
        }

        if (statusDisposable != null && !statusDisposable.isDisposed()) {
            statusDisposable.dispose();
        }
    }

    /**
     * Offline, order loading is finished and no request is sent. orderIds and app go to
     * queryOrders unchanged.
     */
    public void loadOrders(Activity activity, boolean networkAvailable, String orderIds, boolean app) {

        if (!networkAvailable) {
            getView().showLoadFailed();
        } else {
            // No loading indicator is turned on before this request, unlike updateOrderStatus.
            model.queryOrders(orderIds, app).subscribe(new OrderListObserver(this, activity));
        }
    }

    /**
     * Sends the device coordinates with the new status for one order. position is passed
     * through to OrderStatusObserver.
     */
    public void updateOrderStatus(Activity activity, boolean networkAvailable, int position, String orderId, int status) {

        if (!networkAvailable) {
            getView().showToast(activity.getResources().getString(R.string.error_network));
            return;
        }

        // Coordinates are stored as strings. When a key is missing, the default "-1" parses to
        // -1.0 and the request is still sent with that value. A stored value that is not a number
        // makes parseDouble throw NumberFormatException before loading is shown.
        String latitudeStr = (String) SharedPreferencesHelper.getValue(MyApplication.getInstance(), "latitude", "-1");
        String longitudeStr = (String) SharedPreferencesHelper.getValue(MyApplication.getInstance(), "longitude", "-1");
        double latitude = Double.parseDouble(latitudeStr);
        double longitude = Double.parseDouble(longitudeStr);

        getView().showLoading(true);
        model.submitLocation(orderId, status, latitude, longitude).subscribe(new OrderStatusObserver(this, activity, position));
    }
}
