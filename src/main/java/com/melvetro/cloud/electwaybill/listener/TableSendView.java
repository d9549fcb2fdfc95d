package com.melvetro.cloud.electwaybill.listener;

import com.melvetro.cloud.electwaybill.bean.AirTableBean;
import com.melvetro.cloud.electwaybill.bean.TableBean;
import com.melvetro.cloud.electwaybill.bean.TableOrderBean;
import com.melvetro.cloud.electwaybill.request.BaseModel;

/**
 * Send flow for a table, covering the 498/496 pair that goes to login, outgoing data, server
 * result, air table payload and the loading panel.
 */
public interface TableSendView extends BaseView {
    void goToLoginPage();

    void onSendTable(TableBean table, TableOrderBean order, String standardWaybillNo);

    void onPageTokenExpired();

    void onSendResult(BaseModel model);

    void showAirTable(BaseModel<AirTableBean> response);

    void showSendError(String error);

    void showLoadingPanel(boolean show);

    void onError(String error);
}
