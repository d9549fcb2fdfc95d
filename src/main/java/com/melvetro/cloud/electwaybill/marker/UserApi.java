package com.melvetro.cloud.electwaybill.marker;

import com.melvetro.cloud.electwaybill.bean.UserBean;
import com.melvetro.cloud.electwaybill.request.BaseModel;

public interface UserApi extends IModel {

    /**
     * isAir chooses which client fetches the user info.
     */
    d.a.j<BaseModel<UserBean>> showLoading(boolean isAir);

    d.a.j<BaseModel> logout();
}
