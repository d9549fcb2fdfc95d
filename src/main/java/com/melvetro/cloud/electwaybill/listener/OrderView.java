/*
 * Paged order-list callbacks: page state, loaded orders, an arrived order's position, a failed
 * load, errors and two login exits.
 */
package com.melvetro.cloud.electwaybill.listener;

import com.melvetro.cloud.electwaybill.bean.OrderBean;

import java.util.List;

public interface OrderView extends BaseView {
    void onLoginExpired();

    void handlePageState(int state);

    void showOrderList(List<OrderBean> orders);

    void onLogout();

    void onOrderArrived(int position);

    void showLoadFailed();

    void onError(String error);
}
