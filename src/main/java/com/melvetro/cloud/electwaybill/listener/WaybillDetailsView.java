package com.melvetro.cloud.electwaybill.listener;

import com.melvetro.cloud.electwaybill.bean.OrderBean;
import com.melvetro.cloud.electwaybill.bean.WaybillDetailsBean;

import java.util.List;

/**
 * Shows waybill details together with their order list, between the 498/496 callbacks that go to
 * login.
 */
public interface WaybillDetailsView extends BaseView {
    void goToLoginPage();

    void showDetails(WaybillDetailsBean details, List<OrderBean> orders);

    void onPageTokenExpired();

    void showLoadFailed();

    void onError(String error);
}
