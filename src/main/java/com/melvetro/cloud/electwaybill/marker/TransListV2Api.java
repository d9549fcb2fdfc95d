/*
 * Same list-and-update contract as TransListApi, with identical signatures; only its
 * implementation uses a different service.
 */
package com.melvetro.cloud.electwaybill.marker;

import com.melvetro.cloud.electwaybill.bean.TransListBean;
import com.melvetro.cloud.electwaybill.request.BaseModel;

public interface TransListV2Api extends IModel {

    /**
     * pageNo and pageSize are forwarded as they are, with no range check.
     */
    io.reactivex.Observable<BaseModel<TransListBean>> queryTransList(int moduleId, int waybillState, int pageNo, int pageSize);

    io.reactivex.Observable<BaseModel> submitTransLocation(String waybillIds, String operation, double latitude, double longitude);

}
