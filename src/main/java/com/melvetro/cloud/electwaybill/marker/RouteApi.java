/*
 * Contract that fetches route details for one connId, returned as a RouteOP inside a BaseModel.
 */
package com.melvetro.cloud.electwaybill.marker;

import com.melvetro.cloud.electwaybill.bean.RouteOP;
import com.melvetro.cloud.electwaybill.request.BaseModel;

public interface RouteApi extends IModel {

    io.reactivex.Observable<BaseModel<RouteOP>> getRoute(int connId);

}
