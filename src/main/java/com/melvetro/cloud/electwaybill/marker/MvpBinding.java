/*
 * Binds one model, one view and one presenter, bounded by IModel, BaseView and BasePresenter, each
 * exposed through a getter.
 */
package com.melvetro.cloud.electwaybill.marker;

import com.melvetro.cloud.electwaybill.listener.BaseView;
import com.melvetro.cloud.electwaybill.presenter.BasePresenter;

public interface MvpBinding<M extends IModel, V extends BaseView, P extends BasePresenter> {

    M getModel();

    V getView();

    P getPresenter();
}
