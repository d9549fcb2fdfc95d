package com.melvetro.cloud.electwaybill.listener;

import com.melvetro.cloud.electwaybill.bean.TransListBean;
import com.melvetro.cloud.electwaybill.request.BaseModel;

/**
 * The same callbacks as TransListView under page-prefixed names, plus setPageNumber for the
 * current page.
 */
public interface TransPageView extends BaseView {
    void goToLoginPage();

    void handlePageState(int data);

    void updatePageCount(int data1, int data2);

    void showPageTransList(TransListBean data);

    void onPageDeleteResult(BaseModel data, int data2);

    void showPageToast();

    void showPageLoadFailed();

    void setPageNumber(int data);

    void onError(String error);

    /**
     * The name the list and confirm observers use for the 496 answer, which goes to login.
     */
    default void onPageTokenExpired() {
        showPageToast();
    }
}
