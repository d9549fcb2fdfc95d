package com.melvetro.cloud.electwaybill.marker;

import com.melvetro.cloud.electwaybill.bean.UserBean;
import com.melvetro.cloud.electwaybill.request.ApiClient;
import com.melvetro.cloud.electwaybill.request.ApiServiceFactory;
import com.melvetro.cloud.electwaybill.request.BaseModel;

public class UserApiImpl implements UserApi {

    @Override
    public d.a.j<BaseModel<UserBean>> showLoading(boolean isAir) {
        // Air users get info from ApiClient, all others from ApiServiceFactory.
        if (isAir) {
            return ApiClient.getApi().getUserInfo().a(d.a.a.b.b_2.a()).b(d.a.h.a_2.b());
        } else {
            return ApiServiceFactory.getApiService().getUserInfo().a(d.a.a.b.b_2.a()).b(d.a.h.a_2.b());
        }
    }

    @Override
    public d.a.j<BaseModel> logout() {
        return ApiClient.getApi().logout().a(d.a.a.b.b_2.a()).b(d.a.h.a_2.b());
    }
}
