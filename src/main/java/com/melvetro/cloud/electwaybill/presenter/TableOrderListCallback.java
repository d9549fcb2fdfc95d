/*
 * Handles the second step of the TablePresenter2 chain: orders for a table. It receives the table
 * bean from the table query and passes it on with the order list to queryTableText. Failures hide
 * the loading panel, may send the user to login for codes 498 or 496, and report the message. The
 * subscription is stored as countDisposable.
 */
package com.melvetro.cloud.electwaybill.presenter;

import android.app.Activity;

import com.melvetro.cloud.electwaybill.bean.TableBean;
import com.melvetro.cloud.electwaybill.bean.TableOrderBean;
import com.melvetro.cloud.electwaybill.request.BaseModel;
import com.melvetro.cloud.electwaybill.request.ModelSubscriber;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * A non-null order list, empty included, goes to TablePresenter2.queryTableText with the table
 * bean from the earlier step. Null data reports "此操作异常！".
 */
class TableOrderListCallback extends ModelSubscriber<BaseModel<List<TableOrderBean>>> {  // 查询桌子下的订单集合

    final TablePresenter2 presenter;

    /**
     * Forwarded to queryTableText so the final step can work with the same activity.
     */
    final Activity callerActivity;
    final int tableId;
    /**
     * Fetched in the earlier step. It is held only to pass forward, so the last step can show the
     * table without querying it again.
     */
    final TableBean table;

    TableOrderListCallback(TablePresenter2 presenter, Activity useCallerActivity, Activity callerActivity
            , int tableId, TableBean table) {
        super(useCallerActivity);
        this.presenter = presenter;
        this.callerActivity = callerActivity;
        this.tableId = tableId;
        this.table = table;
    }

    @Override
    public void onFailure(BaseModel<List<TableOrderBean>> baseModel) {
        // On every failure the panel is hidden first, then the code checks run, then the message
        // is shown.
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
        if (baseModel.getData() != null) {
            List<TableOrderBean> orders = baseModel.getData();
            // The panel stays visible on this path because queryTableText starts the next request.
            presenter.queryTableText(callerActivity, tableId, table, orders);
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
        // Stored in countDisposable, the presenter field that holds this step's subscription.
        presenter.countDisposable = d;
    }
}
