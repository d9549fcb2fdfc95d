package com.melvetro.cloud.electwaybill.marker;

import com.melvetro.cloud.electwaybill.bean.TransListBean;
import com.melvetro.cloud.electwaybill.request.BaseModel;

public interface TransListV2Api extends IModel {

    io.reactivex.Observable<BaseModel<TransListBean>> queryTransList(int connId, int pageIndex, int operPattern, int operDocType);

    io.reactivex.Observable<BaseModel> submitTransLocation(String id, String ids, double latitude, double longitude);

}
