package com.melvetro.cloud.electwaybill.listener;

import com.melvetro.cloud.electwaybill.bean.TransListBean;
import com.melvetro.cloud.electwaybill.request.BaseModel;

/**
 * The same callbacks as TransListView under page-prefixed names, plus removeTask for a row that
 * has to go.
 */
public interface TransPageView extends BaseView {
    void goToLoginPage();

    void handlePageState(int state);

    void updatePageCount(int type, int count);

    void showPageTransList(TransListBean transList);

    void onPageDeleteResult(BaseModel model, int position);

    void onPageTokenExpired();

    void showPageLoadFailed();

    void removeTask(int position);

    void onError(String error);
}
