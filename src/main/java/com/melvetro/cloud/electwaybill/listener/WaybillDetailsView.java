package com.melvetro.cloud.electwaybill.listener;

import com.melvetro.cloud.electwaybill.bean.OrderBean;
import com.melvetro.cloud.electwaybill.bean.WaybillDetailsBean;

import java.util.List;

/**
 * Shows waybill details together with their order list, between the loading callbacks.
 */
public interface WaybillDetailsView extends BaseView {
    void showDetailsLoading();

    void showDetails(WaybillDetailsBean data, List<OrderBean> data2);

    void hideDetailsLoading();

    void finishDetails();

    void onError(String error);
}
