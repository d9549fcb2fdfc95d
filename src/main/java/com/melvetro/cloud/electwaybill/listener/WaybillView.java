package com.melvetro.cloud.electwaybill.listener;

import com.melvetro.cloud.electwaybill.bean.OrderBean;
import com.melvetro.cloud.electwaybill.bean.WaybillDetailsBean;

/**
 * Single-order variant of WaybillDetailsView, showing details plus one OrderBean.
 */
public interface WaybillView extends BaseView {
    void showWaybillLoading();

    void showWaybill(WaybillDetailsBean data, OrderBean data2);

    void hideWaybillLoading();

    void onPageTokenExpired();

    void onError(String error);
}
