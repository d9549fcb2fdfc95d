/*
 * Shared base for the presenters. It holds the model, which is set from outside, and holds the
 * view only weakly. detachView drops the view and then asks the subclass to cancel its pending
 * requests.
 */
package com.melvetro.cloud.electwaybill.presenter;

import com.melvetro.cloud.electwaybill.marker.ModelMarker;
import com.melvetro.cloud.electwaybill.listener.BaseView;

import java.lang.ref.WeakReference;

/**
 * Base presenter: holds the model and a weak reference to the view.
 */

public abstract class BasePresenter<M extends ModelMarker, V extends BaseView> implements PresenterContract<M, V> {

    protected M model;

    /**
     * A weak reference lets the view be collected while a request is still running, so getView may
     * return null even after attachView.
     */
    private WeakReference<V> viewRef;

    public void setModel(M model) {
        this.model = model;
    }

    public V getView() {
        return null == viewRef ? null : viewRef.get();
    }

    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
    }

    /**
     * The reference is cleared before the subclass cancels its work. Calling this twice is
     * harmless because the null check skips the second clear.
     */
    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
        releaseDisposables();
    }

    protected abstract void releaseDisposables();
}
