/*
 * Handles the second step of TablePresenter's chain, loadTable then queryTableOrders then
 * printTableQrCode, after the orders for a table arrive. With data it hands the table bean and
 * orders to printTableQrCode. Failures hide the loading panel and report the message, and codes
 * 498 and 496 also trigger navigation. The subscription goes into queryOrdersDisposable.
 */
package com.melvetro.cloud.electwaybill.presenter;

import android.app.Activity;

import com.melvetro.cloud.electwaybill.bean.TableBean;
import com.melvetro.cloud.electwaybill.bean.TableOrderBean;
import com.melvetro.cloud.electwaybill.request.BaseModel;
import com.melvetro.cloud.electwaybill.request.ModelSubscriber;

import java.util.List;

import io.reactivex.disposables.Disposable;

class TableOrdersCallback extends ModelSubscriber<BaseModel<List<TableOrderBean>>> {  // 加载某桌所有订单数据

    final TablePresenter presenter;

    final Activity callerActivity;
    final int tableId;
    /**
     * Came from TableQueryCallback. It is held only to pass forward to the QR step.
     */
    final TableBean table;

    TableOrdersCallback(TablePresenter presenter, Activity useCallerActivity, Activity callerActivity
            , int tableId, TableBean table) {
        super(useCallerActivity);
        this.presenter = presenter;
        this.callerActivity = callerActivity;
        this.tableId = tableId;
        this.table = table;
    }

    @Override
    public void onFailure(BaseModel<List<TableOrderBean>> baseModel) {
        presenter.getView().showLoadingPanel(false);
        String msg = baseModel.getMessage();
        // 498 and 496 also lead to the login page. Every failure hides the loading panel and
        // reports the message.
        if (baseModel.getHttpCode() == 498) {
            presenter.getView().goToLoginPage();
        }
        if (baseModel.getHttpCode() == 496) {
            presenter.getView().onPageTokenExpired();
        }
        presenter.getView().onError(msg);
    }

    @Override
    public void onSuccessResult(BaseModel<List<TableOrderBean>> baseModel) {
        // An empty list still moves on. TableQrCallback then reports "暂无此数据！" because it needs at
        // least one order.
        if (baseModel.getData() != null) {
            List<TableOrderBean> orders = baseModel.getData();
            presenter.printTableQrCode(callerActivity, tableId, table, orders);
        } else {
            presenter.getView().onError("此操作异常！");
        }
    }

    @Override
    public void showMessage(String msg) {
        presenter.getView().showLoadingPanel(false);
        presenter.getView().onError(msg);
    }

    @Override
    public void onStart(Disposable d) {
        // Stored as queryOrdersDisposable so TablePresenter.releaseDisposables cancels it if the
        // view detaches mid-chain.
        presenter.queryOrdersDisposable = d;
    }
}
