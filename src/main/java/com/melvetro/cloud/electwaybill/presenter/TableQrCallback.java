/*
 * Handles the last step of TablePresenter's table chain. It turns the returned text into a QR
 * bitmap and shows the table with its most recent order. Every outcome hides the loading panel.
 * Failures and empty results report an error, and codes 498 and 496 also trigger navigation. The
 * subscription is kept in printDisposable.
 */
package com.melvetro.cloud.electwaybill.presenter;

import android.app.Activity;
import android.graphics.Bitmap;

import com.melvetro.cloud.electwaybill.bean.TableBean;
import com.melvetro.cloud.electwaybill.bean.TableOrderBean;
import com.melvetro.cloud.electwaybill.request.BaseModel;
import com.melvetro.cloud.electwaybill.request.ModelSubscriber;
import com.melvetro.cloud.electwaybill.utils.AppUtils;

import java.util.List;

import io.reactivex.disposables.Disposable;

class TableQrCallback extends ModelSubscriber<BaseModel<String>> {   // 生成二维码并显示桌子及最后一条订单

    final TablePresenter presenter;

    final Activity callerActivity;
    final TableBean table;
    /**
     * Raw list of TableOrderBean from the previous step. Elements are cast when read.
     */
    final List orders;

    TableQrCallback(TablePresenter presenter, Activity useCallerActivity, Activity callerActivity
            , TableBean table, List orders) {
        super(useCallerActivity);
        this.presenter = presenter;
        this.callerActivity = callerActivity;
        this.table = table;
        this.orders = orders;
    }

    @Override
    public void onFailure(BaseModel<String> baseModel) {
        presenter.getView().showLoadingPanel(false);
        String msg = baseModel.getMessage();
        // Both codes are checked independently before the message is reported, so onError runs for
        // every failure.
        if (baseModel.getHttpCode() == 498) {
            presenter.getView().goToLoginPage();
        }
        if (baseModel.getHttpCode() == 496) {
            presenter.getView().onPageTokenExpired();
        }
        presenter.getView().onError(msg);
    }

    @Override
    public void onSuccessResult(BaseModel<String> baseModel) {
        // The panel is hidden before the checks, so both the success and no-data branches leave it
        // closed.
        presenter.getView().showLoadingPanel(false);
        // Both the text and at least one order are required. A null text or an empty list ends
        // with "暂无此数据！".
        if (baseModel.getData() != null && !orders.isEmpty()) {
            // The bitmap is square, 180dp per side, converted to pixels for this activity's screen
            // density.
            Bitmap tableQrBitmap = com.yzq.zxinglibrary.encode.CodeCreator.createQRCode(baseModel.getData(), AppUtils.dp2px(callerActivity, 180.0F)
                    , AppUtils.dp2px(callerActivity, 180.0F), null);
            // The last element is taken as the latest order. With three orders, index 2 is shown.
            presenter.getView().showTable(table, (TableOrderBean) orders.get(orders.size() - 1), tableQrBitmap);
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
        // Stored in printDisposable so releaseDisposables can cancel the QR request.
        presenter.printDisposable = d;
    }
}
