package com.melvetro.cloud.electwaybill.listener;

import com.melvetro.cloud.electwaybill.bean.UserBean;
import com.melvetro.cloud.electwaybill.request.BaseModel;

/**
 * User screen callbacks for showing the user, a user request result, and the 498/496 pair that
 * goes to login.
 */
public interface UserView extends BaseView {
    void goToLoginPage();

    void showUser(UserBean user);

    void onUserResult(BaseModel result);

    void onPageTokenExpired();

    void onError(String error);
}
