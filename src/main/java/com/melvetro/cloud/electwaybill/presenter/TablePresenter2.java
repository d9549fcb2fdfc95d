/*
 * Starts the table-related requests for a waybill and routes each reply to an observer that
 * reports to a TableSendView. loadTable and loadAirTables check connectivity and, when offline,
 * hide the loading panel and show an error. submitTable checks connectivity but leaves the panel
 * alone, while queryTableOrders and queryTableText send without any check. Parameters carry
 * context between steps: loadTable hands waybillId and orderIds to its callback, queryTableOrders
 * carries the TableBean, and queryTableText carries the TableBean plus the order list.
 * releaseDisposables cancels whatever handles the observers stored here.
 */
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
     * airDisposable and submitDisposable are filled in by the observers' onStart.
     */
    Disposable listDisposable, countDisposable, tableDisposable, airDisposable, submitDisposable;

    public void loadTable(boolean connected, Activity activity, int waybillId, String orderIds) {
        if (!connected) {
            getView().showLoadingPanel(false);
            getView().onError("网络中断，请检查网络是否连接");
        } else {
            // The activity is passed twice to TableInfoCallback, along with waybillId and
            // orderIds.
            model.queryTable(waybillId)
                    .subscribe(new TableInfoCallback(this, activity, activity, waybillId, orderIds));
        }
    }

    /**
     * Unlike loadTable, there is no connectivity check and no loading panel change here.
     */
    public void queryTableOrders(Activity activity, int waybillId, String orderIds, TableBean bean) {
        model.queryTableOrders(orderIds)
                .subscribe(new TableOrderListCallback(this, activity, activity, waybillId, bean));
    }

    /**
     * Only waybillId is queried. bean and orderList are passed to TableOrderObserver, which uses
     * the last order on success.
     */
    public void queryTableText(Activity activity, int waybillId, TableBean bean, List<TableOrderBean> orderList) {
        model.queryTableText(waybillId)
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
     * The send reply goes to ReportObserver, which does not touch the loading panel.
     */
    public void submitTable(boolean connected, Activity activity, int waybillId) {
        if (!connected) {
            getView().onError("网络中断，请检查网络是否连接");
        } else {
            model.submitTable(waybillId)
                    .subscribe(new ReportObserver(this, activity));
        }
    }

    @Override
    public void releaseDisposables() {
        // Each of the five handles is tested for null, since any request kind may not have
        // started.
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
        if (submitDisposable != null && !submitDisposable.isDisposed()) {
            submitDisposable.dispose();
        }
    }
}
