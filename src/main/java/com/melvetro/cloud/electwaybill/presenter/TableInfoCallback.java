/*
 * Handles the first step of a TablePresenter2 lookup chain, the table query, and forwards the
 * result to the next step. Failures hide the loading panel, may send the user to login for codes
 * 498 or 496, and report the message. The subscription is kept in the presenter's listDisposable.
 */
package com.melvetro.cloud.electwaybill.presenter;

import android.app.Activity;

import com.melvetro.cloud.electwaybill.bean.TableBean;
import com.melvetro.cloud.electwaybill.request.BaseModel;
import com.melvetro.cloud.electwaybill.request.ModelSubscriber;

import io.reactivex.disposables.Disposable;

/**
 * A non-null table goes to TablePresenter2.queryTableOrders with the same id and code. Null data stops
 * with "暂无此数据！".
 */
class TableInfoCallback extends ModelSubscriber<BaseModel<TableBean>> {

    final TablePresenter2 presenter;
    /**
     * Kept so the next step can build its own callbacks against the same screen. useCallerActivity
     * only goes to the superclass.
     */
    final Activity callerActivity;
    final int tableId;
    /**
     * Not used in this step. It is carried over so queryTableOrders can look up orders by code.
     */
    final String tableCode;

    TableInfoCallback(TablePresenter2 presenter, Activity useCallerActivity, Activity callerActivity, int tableId, String tableCode) {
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
    public void onSuccessResult(BaseModel<TableBean> tableBeanBaseModel) {
        // The loading panel is left as it is here, since with data the chain continues into the
        // orders query.
        if (tableBeanBaseModel.getData() != null) {
            presenter.queryTableOrders(callerActivity, tableId, tableCode, tableBeanBaseModel.getData());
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
        // The table query is stored in TablePresenter2.listDisposable, so it is cancelled along
        // with that presenter's other work.
        presenter.listDisposable = d;
    }
}
