package com.melvetro.cloud.electwaybill.presenter;

import android.app.Activity;

import com.melvetro.cloud.electwaybill.bean.TableBean;
import com.melvetro.cloud.electwaybill.bean.TableOrderBean;
import com.melvetro.cloud.electwaybill.listener.TableSendView;
import com.melvetro.cloud.electwaybill.marker.AirTableApi;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class TablePresenter2 extends BasePresenter<AirTableApi, TableSendView> {
    /**
     * releaseDisposables disposes whichever of these handles has been set. tableDisposable,
     * airDisposable and removeDisposable are filled in by the observers' onStart.
     */
    Disposable listDisposable, countDisposable, tableDisposable, airDisposable, removeDisposable;

    /**
     * When offline, the send control is disabled, an error is reported and no request starts.
     */
    public void loadItem(boolean connected, Activity activity, int pageSize, String status) {
        if (!connected) {
            getView().showLoadingPanel(false);
            getView().onError("网络中断，请检查网络是否连接");
        } else {
            model.queryTable(pageSize)
                    .subscribe(new TableInfoCallback(this, activity, activity, pageSize, status));
        }
    }

    /**
     * This runs with no connectivity check, so the request always starts.
     */
    public void queryTable(Activity activity, int packageSn, String time, TableBean bean) {
        model.queryTableOrders(time)
                .subscribe(new TableOrderListCallback(this, activity, activity, packageSn, bean));
    }

    /**
     * Only packageSn is queried. bean and orderList are passed to TableOrderObserver, which uses
     * the last order on success.
     */
    public void submitTableOrders(Activity activity, int packageSn, TableBean bean, List<TableOrderBean> orderList) {
        model.queryTableText(packageSn)
                .subscribe(new TableOrderObserver(this, activity, bean, orderList));
    }

    public void loadAirTables(boolean connected, Activity activity) {
        if (!connected) {
            getView().showLoadingPanel(false);
            getView().onError("网络中断，请检查网络是否连接");
        } else {
            model.queryAirTable()
                    .subscribe(new AirTableObserver(this, activity));
        }
    }

    /**
     * When offline, only an error is reported. Unlike the other loaders, the send control is left
     * as it is.
     */
    public void removeItem(boolean connected, Activity activity, int packageSn) {
        if (!connected) {
            getView().onError("网络中断，请检查网络是否连接");
        } else {
            model.submitTable(packageSn)
                    .subscribe(new ReportObserver(this, activity));
        }
    }

    @Override
    public void releaseDisposables() {
        if (listDisposable != null && !listDisposable.isDisposed()) {
            listDisposable.dispose();
        }
        if (countDisposable != null && !countDisposable.isDisposed()) {
            countDisposable.dispose();
        }
        if (tableDisposable != null && !tableDisposable.isDisposed()) {
            tableDisposable.dispose();
        }
        if (airDisposable != null && !airDisposable.isDisposed()) {
            airDisposable.dispose();
        }
        if (removeDisposable != null && !removeDisposable.isDisposed()) {
            removeDisposable.dispose();
        }
    }
}
