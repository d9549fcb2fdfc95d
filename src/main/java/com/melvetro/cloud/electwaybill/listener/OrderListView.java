package com.melvetro.cloud.electwaybill.listener;

import com.melvetro.cloud.electwaybill.bean.OrderBean;

import java.util.List;

/**
 * Callbacks for a paged order list, covering the empty state, page data, page totals and errors.
 */
public interface OrderListView extends BaseView {
    void showEmpty();

    void showPage(int total);

    void showOrders(List<OrderBean> orders);

    void hideEmpty();

    void setTotalPages(int total);

    void finishLoading();

    void onError(String error);
}
