package com.melvetro.cloud.electwaybill.marker;

import com.melvetro.cloud.electwaybill.request.BaseModel;

/**
 * Receipt lookup by type and connId.
 */
public interface ReceiptApi extends IModel {

    io.reactivex.Observable<BaseModel> queryReceipt(int type, String connId);

}
