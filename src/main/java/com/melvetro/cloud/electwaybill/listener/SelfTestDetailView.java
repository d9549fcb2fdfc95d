package com.melvetro.cloud.electwaybill.listener;

import com.melvetro.cloud.electwaybill.bean.SelfTestBean;
import com.melvetro.cloud.electwaybill.bean.SelfTestResultBean;

/**
 * The SelfTestView callbacks with detail-prefixed names for the loaded data, plus onDetailError,
 * which carries the status alongside the message.
 */
public interface SelfTestDetailView extends BaseView {
    void goToLoginPage();

    void onSubmitted(int status, String message);

    void showDetailSelfTest(SelfTestBean selfTest);

    void showDetailResult(SelfTestResultBean result);

    void onPageTokenExpired();

    void showSubmitLoading(boolean show);

    void onDetailError(int status, String message);

    void showLoadFailed();

    void onError(String error);
}
