/*
 * Handles the reply to a LoginPresenter2 user-info request and passes the user to its view. The
 * handle is kept in the presenter's disposable field. Each outcome first hides the loading
 * indicator, then shows the user, a no-data message or the error.
 */
package com.melvetro.cloud.electwaybill.presenter;

import android.app.Activity;

import com.melvetro.cloud.electwaybill.bean.UserBean;
import com.melvetro.cloud.electwaybill.request.BaseModel;
import com.melvetro.cloud.electwaybill.request.ModelSubscriber;

import io.reactivex.disposables.Disposable;

/**
 * 获取登录信息
 */

class UserInfoObserver extends ModelSubscriber<BaseModel<UserBean>> {
    final LoginPresenter2 presenter;

    UserInfoObserver(LoginPresenter2 presenter, Activity activity) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    public void onStart(Disposable d) {
        // Replaces any earlier handle in LoginPresenter2.disposable.
        presenter.disposable = d;
    }

    @Override
    public void onResponseError(BaseModel<UserBean> model) {
        presenter.getView().showLoading(false);
        String msg = model.getMessage();
        if (model.getHttpCode() == 498) {
            // Codes 498 and 496 both lead to the login page, and the message is shown afterwards
            // in every case.
            presenter.getView().goToLoginPage();
        }
        if (model.getHttpCode() == 496) {
            presenter.getView().onPageTokenExpired();
        }
        presenter.getView().onError(msg);
    }

    @Override
    public void onSuccess(BaseModel<UserBean> model) {
        presenter.getView().showLoading(false);
        // A successful reply without data shows a fixed no-data message rather than calling
        // showUser.
        if (model.getData() != null) {
            presenter.getView().showUser(model.getData());
        } else {
            presenter.getView().onError("暂无此数据！");
        }

    }

    @Override
    public void showMessage(String errorMessage) {
        presenter.getView().showLoading(false);
        presenter.getView().onError(errorMessage);
    }
}
