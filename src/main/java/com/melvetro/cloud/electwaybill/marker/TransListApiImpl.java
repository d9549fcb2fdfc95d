package com.melvetro.cloud.electwaybill.marker;

import com.melvetro.cloud.electwaybill.bean.TransListBean;
import com.melvetro.cloud.electwaybill.request.ApiServiceFactory;
import com.melvetro.cloud.electwaybill.request.BaseModel;

/**
 * Uses ApiServiceFactory; TransListV2ApiImpl sends the same calls through ApiClient.
 */
public class TransListApiImpl implements TransListApi {

    @Override
    public io.reactivex.Observable<BaseModel<TransListBean>> queryTransList(int connId, int pageIndex, int operPattern, int operDocType) {
        return ApiServiceFactory.getApiService().queryTransList(connId, pageIndex, operPattern, operDocType).a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).b(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public io.reactivex.Observable<BaseModel> submitTransLocation(String connId, String rId, double latitude, double longitude) {
        return ApiServiceFactory.getApiService().submitTransLocation(connId, rId, latitude, longitude).a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).b(io.reactivex.schedulers.Schedulers.io());

    }
}
