package com.melvetro.cloud.electwaybill.listener;

import com.melvetro.cloud.electwaybill.bean.UserBean;
import com.melvetro.cloud.electwaybill.request.BaseModel;

/**
 * User screen callbacks for showing the user, a user request result, and logout.
 */
public interface UserView extends BaseView {
    void detachView();

    void showUser(UserBean user);

    void onUserResult(BaseModel user);

    void logout();

    void onError(String error);
}
