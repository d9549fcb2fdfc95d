package com.melvetro.cloud.electwaybill.listener;

import com.melvetro.cloud.electwaybill.bean.SelfTestBean;
import com.melvetro.cloud.electwaybill.bean.SelfTestResultBean;

/**
 * Self-test callbacks, running from the loaded self-test and its result through the submitting
 * dialog to the submitted result, plus the 498/496 pair that goes to login.
 */
public interface SelfTestView extends BaseView {
    void goToLoginPage();

    void onSubmitted(int status, String message);

    void showSelfTest(SelfTestBean selfTest);

    void showSelfTestResult(SelfTestResultBean result);

    void onPageTokenExpired();

    void showSubmitLoading(boolean show);

    void showLoadFailed();

    void onError(String error);
}
