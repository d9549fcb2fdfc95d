package com.melvetro.cloud.electwaybill.listener;

import com.melvetro.cloud.electwaybill.bean.OrderBean;

import java.util.List;

/**
 * Order list callbacks that mirror OrderListView under order-prefixed names.
 */
public interface OrderView extends BaseView {
    void showOrderEmpty();

    void showOrderPage(int data);

    void showOrderList(List<OrderBean> data);

    void hideOrderEmpty();

    void setOrderTotalPages(int data);

    void finishOrderLoading();

    void onError(String error);
}
