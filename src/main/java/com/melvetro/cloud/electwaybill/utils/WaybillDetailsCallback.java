/*
 * Declares a one-method callback that receives a WaybillDetailsBean.
 */
package com.melvetro.cloud.electwaybill.utils;

import com.melvetro.cloud.electwaybill.bean.WaybillDetailsBean;

public interface WaybillDetailsCallback {
    void onDetailsReceived(WaybillDetailsBean waybillDetailsBean);
}
