/*
 * Maps getRoute to ApiClient's getRouteDetails. It subscribes on the io scheduler so the request
 * runs off the main thread, and observes on the main thread so subscribers receive the RouteOP
 * result there.
 */
package com.melvetro.cloud.electwaybill.marker;

import com.melvetro.cloud.electwaybill.bean.RouteOP;
import com.melvetro.cloud.electwaybill.request.ApiClient;
import com.melvetro.cloud.electwaybill.request.BaseModel;

public class RouteApiImpl implements RouteApi {

    @Override
    public io.reactivex.Observable<BaseModel<RouteOP>> getRoute(int connId) {
        return ApiClient.getApi().getRouteDetails(connId)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

}
