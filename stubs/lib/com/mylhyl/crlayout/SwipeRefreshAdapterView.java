package com.mylhyl.crlayout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Replacement for crlayout's pull-to-refresh list base: a SwipeRefreshLayout around a scrolling
 * view, with a "load more" listener that a subclass calls when the list is scrolled to its end.
 * While loading (until setLoading(false)) or refreshing, no further load is asked for.
 */
public abstract class SwipeRefreshAdapterView<T extends View> extends FrameLayout {

    /**
     * Called when the list has been scrolled to its end.
     */
    public interface OnListLoadListener {
        void onListLoad();
    }

    private final SwipeRefreshLayout swipeRefreshLayout;
    private OnListLoadListener onListLoadListener;
    private boolean loading;

    public SwipeRefreshAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The scrolling view inside.
     */
    public abstract T getScrollView();

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        swipeRefreshLayout.setOnRefreshListener(listener);
    }

    public void setRefreshing(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    public void setOnListLoadListener(OnListLoadListener listener) {
        onListLoadListener = listener;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * For subclasses, when the list reaches its end: starts a load unless one or a refresh runs.
     */
    protected void onReachedEnd() {
        if (onListLoadListener != null && !loading && !swipeRefreshLayout.isRefreshing()) {
            loading = true;
            onListLoadListener.onListLoad();
        }
    }
}
