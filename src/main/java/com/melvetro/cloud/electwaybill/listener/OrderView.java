package com.melvetro.cloud.electwaybill.listener;

import com.melvetro.cloud.electwaybill.bean.OrderBean;

import java.util.List;

/**
 * Order list callbacks that mirror OrderListView under order-prefixed names.
 */
public interface OrderView extends BaseView {
    void onLoginExpired();

    void showOrderPage(int data);

    void showOrderList(List<OrderBean> data);

    void onLogout();

    void onOrderArrived(int data);

    void finishOrderLoading();

    void onError(String error);

    /**
     * The page-state name the order observer uses.
     */
    default void handlePageState(int data) {
        showOrderPage(data);
    }
}
