/*
 * Handles the first step of TablePresenter's chain, the table lookup from loadTable. With data it
 * calls queryTableOrders with the carried table id and code. Without data it reports "暂无此数据！".
 * Failures and messages hide the loading panel and report the error. The subscription is stored in
 * loadDisposable.
 */
package com.melvetro.cloud.electwaybill.presenter;

import android.app.Activity;

import com.melvetro.cloud.electwaybill.bean.TableBean;
import com.melvetro.cloud.electwaybill.request.BaseModel;
import com.melvetro.cloud.electwaybill.request.ModelSubscriber;

import io.reactivex.disposables.Disposable;

class TableQueryCallback extends ModelSubscriber<BaseModel<TableBean>> {  // 查询某台桌子的信息

    final TablePresenter presenter;

    /**
     * Carried so later steps in the chain build their callbacks with the same activity.
     */
    final Activity callerActivity;
    final int tableId;
    /**
     * Not used in this step. queryTableOrders needs the code, since orders are looked up by it.
     */
    final String tableCode;

    TableQueryCallback(TablePresenter presenter, Activity useCallerActivity, Activity callerActivity, int tableId, String tableCode) {
        super(useCallerActivity);
        this.presenter = presenter;
        this.callerActivity = callerActivity;
        this.tableId = tableId;
        this.tableCode = tableCode;
    }

    @Override
    public void onFailure(BaseModel<TableBean> baseModel) {
        presenter.getView().showLoadingPanel(false);
        String msg = baseModel.getMessage();
        // Codes 498 and 496 also lead to the login page. Any other failure code only hides the
        // loading panel and reports the message.
        if (baseModel.getHttpCode() == 498) {
            presenter.getView().goToLoginPage();
        }
        if (baseModel.getHttpCode() == 496) {
            presenter.getView().onPageTokenExpired();
        }
        presenter.getView().onError(msg);
    }

    @Override
    public void onSuccessResult(BaseModel<TableBean> baseModel) {
        if (baseModel.getData() != null) {
            // The panel stays visible because the orders request starts immediately.
            presenter.queryTableOrders(callerActivity, tableId, tableCode, baseModel.getData());
        } else {
            presenter.getView().onError("暂无此数据！");
        }
    }

    @Override
    public void showMessage(String msg) {
        presenter.getView().showLoadingPanel(false);
        presenter.getView().onError(msg);
    }

    @Override
    public void onStart(Disposable d) {
        // Stored in loadDisposable, which releaseDisposables cancels.
        presenter.loadDisposable = d;
    }
}
