/*
 * Contract that fetches the user profile, with a flag choosing its source, and that logs the user
 * out.
 */
package com.melvetro.cloud.electwaybill.marker;

import com.melvetro.cloud.electwaybill.bean.UserBean;
import com.melvetro.cloud.electwaybill.request.BaseModel;

public interface UserApi extends IModel {

    io.reactivex.Observable<BaseModel<UserBean>> getUserInfo(boolean isAir);

    io.reactivex.Observable<BaseModel> logout();
}
