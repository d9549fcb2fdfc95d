/*
 * Reads the user profile from one of two service objects and logs out through ApiClient. All calls
 * subscribe on io and deliver on the Android main thread.
 */
package com.melvetro.cloud.electwaybill.marker;

import com.melvetro.cloud.electwaybill.bean.UserBean;
import com.melvetro.cloud.electwaybill.request.ApiClient;
import com.melvetro.cloud.electwaybill.request.ApiServiceFactory;
import com.melvetro.cloud.electwaybill.request.BaseModel;

public class UserApiImpl implements UserApi {

    @Override
    public io.reactivex.Observable<BaseModel<UserBean>> getUserInfo(boolean isAir) {
        // When isAir is true the profile is read from ApiClient.getApi(); when false it comes from
        // ApiServiceFactory.getApiService(). Both paths return a BaseModel of UserBean.
        if (isAir) {
            return ApiClient.getApi().getUserInfo().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        } else {
            return ApiServiceFactory.getApiService().getUserInfo().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        }
    }

    @Override
    public io.reactivex.Observable<BaseModel> logout() {
        // Logout always goes through ApiClient, whichever flag was used to fetch the profile.
        return ApiClient.getApi().logout().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }
}
