/*
 * Fragment base for paged task lists. onCreate wires the presenter, model and view, and
 * onCreateView inflates getLayoutId and keeps the root for getRootView. setUserVisibleHint calls
 * loadData each time the page becomes visible, so returning to a tab loads it again.
 */
package com.melvetro.cloud.electwaybill.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvetro.cloud.electwaybill.listener.BaseView;
import com.melvetro.cloud.electwaybill.marker.IModel;
import com.melvetro.cloud.electwaybill.presenter.BasePresenter;

/**
 * Base of the task-list fragments: builds the presenter from createPresenter(), gives it
 * createModel() and attaches createView(); detaches it on destroy. Each time the fragment becomes
 * visible, loadData() runs, so a page loads lazily once it is shown.
 */
public abstract class BaseMvpFragment<M extends IModel, V extends BaseView, P extends BasePresenter> extends Fragment {

    protected P presenter;

    /** Set by setUserVisibleHint. */
    protected boolean isVisibleToUser;

    private View rootView;

    public abstract P createPresenter();

    public abstract M createModel();

    public abstract V createView();

    protected abstract int getLayoutId();

    /** Loads the page when the view is ready and the fragment is visible. */
    protected abstract void loadData();

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.setModel(createModel());
            presenter.attachView(createView());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Runs on every change to visible, not only the first. A subclass that wants a single load
        // must guard it itself.
        if (isVisibleToUser) {
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Mirrors onCreate: the presenter is detached only if one was created.
            presenter.detachView();
        }
    }

    public View getRootView() {
        return rootView;
    }

    public boolean isNetworkAvailable() {
        // getActivity() is null once the fragment is detached, so call this only while it is
        // attached.
        ConnectivityManager manager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
