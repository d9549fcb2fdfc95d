/*
 * Extends BaseModel with a list of OrderBean entries, held by reference and supplied through
 * constructors or setOrderBeans.
 */
package com.melvetro.cloud.electwaybill.bean;

import android.os.Parcel;

import com.melvetro.cloud.electwaybill.request.BaseModel;

import java.util.List;

/**
 * List of orders added on top of the BaseModel fields httpCode, message, result and data.
 */
public class OrderListBean extends BaseModel{

    private List<OrderBean> orderBeans;

    public List<OrderBean> getOrderBeans() {
        return orderBeans;
    }

    public void setOrderBeans(List<OrderBean> orderBeans) {
        this.orderBeans = orderBeans;
    }

    @Override
    public String toString() {
        // Prints only the list; the inherited BaseModel fields are left out.
        return "OrderListBean{" +
                "orderBeans=" + orderBeans +
                '}';
    }

    public OrderListBean(int httpCode, String message, int result, Object data, List<OrderBean> orderBeans) {
        super(httpCode, message, result, data);
        this.orderBeans = orderBeans;
    }

    public OrderListBean(List<OrderBean> orderBeans) {
        this.orderBeans = orderBeans;
    }

    /**
     * super(in) consumes only what BaseModel reads. The list comes from the argument, not from the
     * Parcel.
     */
    public OrderListBean(Parcel in, List<OrderBean> orderBeans) {
        super(in);
        this.orderBeans = orderBeans;
    }

    public OrderListBean() {
    }

    /**
     * orderBeans stays null here, because nothing in this constructor reads it from the Parcel.
     */
    public OrderListBean(Parcel in) {
        super(in);
    }

    public OrderListBean(int httpCode, String message, int result, Object data) {
        super(httpCode, message, result, data);
    }

}
