/*
 * Receives either a login result bean or an error message.
 */
package com.melvetro.cloud.electwaybill.listener;

import com.melvetro.cloud.electwaybill.bean.LoginBean;

public interface LoginView extends BaseView {
    void showLogin(LoginBean login);

    void onError(String error);
}
