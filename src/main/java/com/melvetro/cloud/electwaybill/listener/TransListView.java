/*
 * Presenter callbacks for a paged task list: page data, load state, counts, a deletion result by
 * position, a failed load, errors and two login exits.
 */
package com.melvetro.cloud.electwaybill.listener;

import com.melvetro.cloud.electwaybill.bean.TransListBean;
import com.melvetro.cloud.electwaybill.request.BaseModel;

public interface TransListView extends BaseView {
    void goToLogin();

    void handleLoadState(int state);

    void updateCount(int type, int count);

    void showTransList(TransListBean transList);

    void onDeleteResult(BaseModel model, int position);

    void onTokenExpired();

    void showLoadFailed();

    void onError(String error);
}
