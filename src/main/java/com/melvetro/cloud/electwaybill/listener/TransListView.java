package com.melvetro.cloud.electwaybill.listener;

import com.melvetro.cloud.electwaybill.bean.TransListBean;
import com.melvetro.cloud.electwaybill.request.BaseModel;

/**
 * GeneralFragment implements this contract and handles only load states 1, 2 and 3.
 */
public interface TransListView extends BaseView {
    void goToLogin();

    void handleLoadState(int data);

    void updateCount(int data1, int data2);

    void showTransList(TransListBean data);

    void onDeleteResult(BaseModel data, int data2);

    void onTokenExpired();

    void showLoadFailed();

    void onError(String error);
}
