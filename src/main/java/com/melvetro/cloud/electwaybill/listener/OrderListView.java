package com.melvetro.cloud.electwaybill.listener;

import com.melvetro.cloud.electwaybill.bean.OrderBean;

import java.util.List;

/**
 * Callbacks for a paged order list, covering the 498/496 pair that goes to login, the load state,
 * page data, an arrived order and errors.
 */
public interface OrderListView extends BaseView {
    void goToLoginPage();

    void handlePageState(int state);

    void showOrders(List<OrderBean> orders);

    void onPageTokenExpired();

    void onOrderArrived(int position);

    void showLoadFailed();

    void onError(String error);
}
