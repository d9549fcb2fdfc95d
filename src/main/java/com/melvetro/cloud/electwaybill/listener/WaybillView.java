/*
 * Shows waybill details with a single order, plus a failed load, errors and two login-exit
 * callbacks.
 */
package com.melvetro.cloud.electwaybill.listener;

import com.melvetro.cloud.electwaybill.bean.OrderBean;
import com.melvetro.cloud.electwaybill.bean.WaybillDetailsBean;

public interface WaybillView extends BaseView {
    void showLoadFailed();

    void showWaybill(WaybillDetailsBean details, OrderBean order);

    void goToLoginPage();

    void onPageTokenExpired();

    void onError(String error);
}
