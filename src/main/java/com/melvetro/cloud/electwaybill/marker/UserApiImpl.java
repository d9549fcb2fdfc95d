package com.melvetro.cloud.electwaybill.marker;

import com.melvetro.cloud.electwaybill.bean.UserBean;
import com.melvetro.cloud.electwaybill.request.ApiClient;
import com.melvetro.cloud.electwaybill.request.ApiServiceFactory;
import com.melvetro.cloud.electwaybill.request.BaseModel;

public class UserApiImpl implements UserApi {

    @Override
    public io.reactivex.Observable<BaseModel<UserBean>> showLoading(boolean isAir) {
        // Air users get info from ApiClient, all others from ApiServiceFactory.
        if (isAir) {
            return ApiClient.getApi().getUserInfo().a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).b(io.reactivex.schedulers.Schedulers.io());
        } else {
            return ApiServiceFactory.getApiService().getUserInfo().a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).b(io.reactivex.schedulers.Schedulers.io());
        }
    }

    @Override
    public io.reactivex.Observable<BaseModel> logout() {
        return ApiClient.getApi().logout().a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).b(io.reactivex.schedulers.Schedulers.io());
    }
}
