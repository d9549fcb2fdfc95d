package com.melvetro.cloud.electwaybill.presenter;

import android.app.Activity;

import com.melvetro.cloud.electwaybill.bean.TableBean;
import com.melvetro.cloud.electwaybill.bean.TableOrderBean;
import com.melvetro.cloud.electwaybill.request.BaseModel;
import com.melvetro.cloud.electwaybill.request.ModelSubscriber;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Handles the reply to TablePresenter2.queryTableText. On success the view gets the table, the
 * last entry of orderList and the returned string.
 */
class TableOrderObserver extends ModelSubscriber<BaseModel<String>> {
    final TablePresenter2 presenter;
    final TableBean tableBean;
    final List orderList;

    TableOrderObserver(TablePresenter2 presenter, Activity activity, TableBean tableBean, List orderList) {
        super(activity);
        this.presenter = presenter;
        this.tableBean = tableBean;
        this.orderList = orderList;
    }

    @Override
    public void onStart(Disposable d) {
        // Kept in tableDisposable so that releaseDisposables can cancel this request.
        presenter.tableDisposable = d;
    }

    @Override
    public void onResponseError(BaseModel<String> model) {
        // The loading panel is hidden first on every outcome.
        presenter.getView().showLoadingPanel(false);
        String msg = model.getMessage();
        // Codes 498 and 496 lead to the login page. The message is shown in both cases.
        if (model.getHttpCode() == 498) {
            presenter.getView().goToLoginPage();
        }
        if (model.getHttpCode() == 496) {
            presenter.getView().onPageTokenExpired();
        }
        presenter.getView().onError(msg);
    }

    @Override
    public void onSuccess(BaseModel<String> model) {
        presenter.getView().showLoadingPanel(false);
        if (model.getData() != null && !orderList.isEmpty()) {
            // Its entries are cast to TableOrderBean.
            presenter.getView().onSendTable(tableBean, (TableOrderBean) orderList.get(orderList.size() - 1), model.getData());
        } else {
            presenter.getView().onError("暂无此数据！");
        }
    }

    @Override
    public void showMessage(String errorMessage) {
        presenter.getView().showLoadingPanel(false);
        presenter.getView().onError(errorMessage);
    }
}
