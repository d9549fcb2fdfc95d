package com.melvetro.cloud.electwaybill.listener;

import com.melvetro.cloud.electwaybill.bean.AirTableBean;
import com.melvetro.cloud.electwaybill.bean.TableBean;
import com.melvetro.cloud.electwaybill.bean.TableOrderBean;
import com.melvetro.cloud.electwaybill.request.BaseModel;

/**
 * Send flow for a table, covering the sending state, outgoing data, server result, air table
 * payload and the send button toggle.
 */
public interface TableSendView extends BaseView {
    void showSending();

    void onSendTable(TableBean data, TableOrderBean data2, String data3);

    void hideSending();

    void onSendResult(BaseModel model);

    void showAirTable(BaseModel<AirTableBean> data);

    void showSendError(String data);

    void setSendEnabled(boolean data);

    void onError(String error);

    /**
     * The names the table-info and order-list observers use: the send control, and the 498/496
     * pair that goes to login.
     */
    default void setTableVisible(boolean data) {
        setSendEnabled(data);
    }

    default void showTableLoading() {
        showSending();
    }

    default void hideTableLoading() {
        hideSending();
    }
}
