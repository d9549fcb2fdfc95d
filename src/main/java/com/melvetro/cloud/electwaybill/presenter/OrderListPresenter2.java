/*
 * Handles the order list screen. loadOrders fetches orders by id, and updateOrderStatus sends a
 * status change with the device's last stored coordinates. Each request subscribes a callback from
 * this package, and that callback stores its Disposable in listDisposable or operationDisposable.
 * releaseDisposables cancels both when the view detaches. Both methods check availability first
 * and return early when it is false.
 */
package com.melvetro.cloud.electwaybill.presenter;

import android.app.Activity;

import com.melvetro.cloud.electwaybill.R;
import com.melvetro.cloud.electwaybill.marker.OrderListApi;
import com.melvetro.cloud.electwaybill.ui.MyApplication;
import com.melvetro.cloud.electwaybill.utils.SharedPreferencesHelper;
import com.melvetro.cloud.electwaybill.listener.OrderListView;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class OrderListPresenter2 extends BasePresenter<OrderListApi, OrderListView> {

    /**
     * Package-private so OrderListCallback and OperationCallback can assign them from onStart.
     */
    Disposable listDisposable, operationDisposable;

    @Override
    public void releaseDisposables() {
        if (listDisposable != null && !listDisposable.isDisposed()) {
            listDisposable.dispose();
        }
        if (operationDisposable != null && !operationDisposable.isDisposed()) {
            operationDisposable.dispose();
        }
    }

    /**
     * When offline, the view shows its load-failed state and no request is sent. No loading
     * indicator is shown here; OrderListCallback ends the page state through handlePageState.
     */
    public void loadOrders(Activity activity, boolean available, List<String> orderIds, boolean app) {
        if (!available) {
            getView().showLoadFailed();
            return;
        }
        model.queryOrdersByIds(orderIds, app).subscribe(new OrderListCallback(this, activity));
    }

    /**
     * position is carried through OperationCallback and returned to the view on success. id and
     * status go to the server.
     */
    public void updateOrderStatus(Activity activity, boolean available
            , int position, String id, int status) {
        if (!available) {
            getView().showToast(activity.getResources().getString(R.string.no_net_connect));
            return;
        }
        // 获取本机最新位置信息
        String latitude = (String) SharedPreferencesHelper
                .getValue(MyApplication.getInstance(), "latitude", "-1");
        // The default "-1" applies when no location was saved. It parses to -1.0, so the request
        // still goes out with -1.0 for that coordinate.
        String longitude = (String) SharedPreferencesHelper
                .getValue(MyApplication.getInstance(), "longitude", "-1");
        double lat = Double.parseDouble(latitude);
        double lon = Double.parseDouble(longitude);

        // OperationCallback hides this indicator on every outcome.
        getView().showLoading(true);
        model.submitLocation(id, status, lat, lon).subscribe(new OperationCallback(this, activity, position));
    }
}
