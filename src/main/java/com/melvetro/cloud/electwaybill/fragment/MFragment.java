/*
 * Shows one tab of transport tasks as a paged list with pull-to-refresh and load-more; the tab
 * name given to newInstance picks the status code requested. Requests go to the presenter, which
 * answers through the TransPageView callbacks here, such as showPageTransList, handlePageState and
 * showPageLoadFailed. onRefresh, onListLoad and onViewCreated set currentPage and the static
 * loadMode before asking, and the callbacks read them back to decide whether to clear rows or step
 * a page back. The first load waits for a created, visible view. Rows can also be removed in
 * onResume, using a position passed in through onEvent.
 */
package com.melvetro.cloud.electwaybill.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.melvetro.cloud.electwaybill.R;
import com.melvetro.cloud.electwaybill.adapter.TransTaskAdapter;
import com.melvetro.cloud.electwaybill.bean.TransListBean;
import com.melvetro.cloud.electwaybill.bean.TransTaskBean;
import com.melvetro.cloud.electwaybill.listener.TransPageView;
import com.melvetro.cloud.electwaybill.marker.TransListV2Api;
import com.melvetro.cloud.electwaybill.marker.TransListV2ApiImpl;
import com.melvetro.cloud.electwaybill.presenter.TransPresenter;
import com.melvetro.cloud.electwaybill.request.BaseModel;
import com.melvetro.cloud.electwaybill.ui.BaseMvpFragment;
import com.melvetro.cloud.electwaybill.ui.HomeActivity;
import com.melvetro.cloud.electwaybill.ui.LoginActivity;
import com.melvetro.cloud.electwaybill.ui.TransTaskActivity;
import com.melvetro.cloud.electwaybill.utils.EventListener;
import com.melvetro.cloud.electwaybill.utils.IntentHelper;
import com.melvetro.cloud.electwaybill.utils.RxBus;
import com.melvetro.cloud.electwaybill.utils.SharedPreferencesHelper;
import com.melvetro.cloud.electwaybill.utils.StringUtils;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class MFragment extends BaseMvpFragment<TransListV2Api, TransPageView, TransPresenter> implements TransPageView, SwipeRefreshLayout.OnRefreshListener,
        SwipeRefreshAdapterView.OnListLoadListener, View.OnClickListener, EventListener {
    /**
     * Built once by addData and kept by the fragment, so initViews can hand it to a recreated
     * list.
     */
    private TransTaskAdapter adapter;
    private int pageNumber = 0;
    /**
     * Owned here and passed to the adapter by reference: addData appends to this same list and
     * handlePageState(2) clears it, so the adapter sees the changes once it is notified.
     */
    private List<TransTaskBean> transTasks;
    // 加载模式：1 加载，2 刷新，3 加载更多，默认是加载模式
    public static int loadMode = 1;
    // 当前页面
    private int currentPage = 1;
    // 任务类型
    private int statusType = 1;
    private Bundle arguments;
    private RelativeLayout reloadLayout; // 重新加载的布局
    private LinearLayout emptyLayout; // 空白提示布局
    private LinearLayout noDataLayout; // 没有数据提示
    private ImageView loadingImage;  // 加载按钮图标
    private ImageView emptyImage;   // 加载空白页图标
    private Animation rotateAnimation; // 旋转动画
    private SwipeRefreshRecyclerView recyclerView;
    private boolean viewCreated; // 判断界面是否已经加载完
    private boolean dataLoaded; // 判断加载初始数据完

    private String typeName; // 页面类型名称
    /**
     * Static, so one value is shared by every MFragment: onEvent sets it and onResume of the
     * visible fragment removes that row.
     */
    public static int pendingRemovePosition = -1; // 等待删除的条目位置
    /**
     * Holds the most recently created MFragment, set in onCreate; a later fragment replaces it.
     */
    public static EventListener instance; // 当前对象实例

    /**
     * Written from the RxBus search event through MFragmentSearchSetter and reset to null by
     * loadData on a refresh; the loadTransList calls in this class do not pass it.
     */
    String searchKey = null;
    private Disposable searchDisposable;

    /**
     * The keys "TYPE_NAME" and "PAGE_NUMBER" must match the ones read back in initViews.
     */
    public static MFragment newInstance(String typeName, int pageNumber) {
        Bundle arguments = new Bundle();
        arguments.putString("TYPE_NAME", typeName);

        arguments.putInt("PAGE_NUMBER", pageNumber);
        MFragment fragment = new MFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * This runs on each onViewCreated, and onDestroyView disposes the observer. The observer only
     * stores the key and does not trigger a reload.
     */
    private void observeSearch() {
        searchDisposable = RxBus.getInstance().observeEvent(1000, String.class).subscribe(new MFragmentSearchSetter(this));
    }

    /**
     * Maps the tab name to the status code sent to the presenter and stores it in statusType,
     * which onRefresh and onListLoad reuse. Example: "已拒绝" sets 3 and requests currentPage. A name
     * not listed here, including the empty default from initViews, sends no request and leaves
     * statusType at its earlier value, 1 at first; a null name does the same.
     */
    private void loadByType() {
        // 加载待确认
        if (typeName != null) {
            if (typeName.equals("待确认")) {
                Log.i("加载数据： ", typeName);
                statusType = 1;
                presenter.loadTransList(getActivity(), isNetworkAvailable(), statusType, currentPage);
                // 加载待自检
            } else if (typeName.equals("待自检")) {
                Log.i("加载数据： ", typeName);
                statusType = 2;
                presenter.loadTransList(getActivity(), isNetworkAvailable(), statusType, currentPage);
                // 加载自检通过
            } else if (typeName.equals("自检通过")) {
                Log.i("加载数据： ", typeName);
                statusType = 4;
                presenter.loadTransList(getActivity(), isNetworkAvailable(), statusType, currentPage);
                // 加载已发车
            } else if (typeName.equals("已发车")) {
                Log.i("加载数据： ", typeName);
                statusType = 6;
                presenter.loadTransList(getActivity(), isNetworkAvailable(), statusType, currentPage);
                // 加载已到站
            } else if (typeName.equals("已到站")) {
                Log.i("加载数据： ", typeName);
                statusType = 7;
                presenter.loadTransList(getActivity(), isNetworkAvailable(), statusType, currentPage);
                // 加载已收车
            } else if (typeName.equals("已收车")) {
                Log.i("加载数据： ", typeName);
                statusType = 8;
                presenter.loadTransList(getActivity(), isNetworkAvailable(), statusType, currentPage);
                // 加载已拒绝
            } else if (typeName.equals("已拒绝")) {
                Log.i("加载数据： ", typeName);
                statusType = 3;
                presenter.loadTransList(getActivity(), isNetworkAvailable(), statusType, currentPage);

            } else if (typeName.equals("自检未通过")) {
                Log.i("加载数据： ", typeName);
                statusType = 5;
                presenter.loadTransList(getActivity(), isNetworkAvailable(), statusType, currentPage);
            }
        }
    }

    @Override
    public void showPageLoadFailed() {
        // When rows are already on screen they stay, the spinners stop and a load-more gives its
        // page step back. With nothing loaded, the list is hidden and the reload panel is shown in
        // its place.
        if (transTasks != null && transTasks.size() > 0) {
            recyclerView.setRefreshing(false);
            recyclerView.setLoading(false);
            if (loadMode == 3) {
                currentPage--;
            }
            showToast(getResources().getString(R.string.net_error_info2));
        } else {
            // 显示错误提示信息
            showToast(getResources().getString(R.string.net_error_info2));
            recyclerView.setVisibility(View.GONE);
            if (emptyLayout.getVisibility() == View.GONE) {
                emptyLayout.setVisibility(View.VISIBLE);
            }
            reloadLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        }
    }

    // 加载更多
    @Override
    public void onListLoad() {
        // loadMode is static, so this change is seen by every MFragment instance. The page number
        // goes up before the request. showPageTransList steps it back when an empty page arrives
        // in mode 3, and showPageLoadFailed when the page could not be asked for. Example: page 3
        // comes back empty, so currentPage returns to 2 and the next load-more asks for 3 again.
        loadMode = 3;
        currentPage++;
        presenter.loadTransList(getActivity(), isNetworkAvailable(), statusType, currentPage);
    }

    /**
     * Also reached from onViewCreated. The first call made while the view exists and the tab is
     * visible does the initial load; any call after that clears searchKey and refreshes from page
     * 1 with the spinner shown. A call before both conditions hold does nothing.
     */
    @Override
    protected void loadData() {
        // 界面已创建且用户可见，并且还没加载初始数据时
        if (viewCreated && isVisibleToUser && !dataLoaded) {
            dataLoaded = true; // 修改状态，之后再调用时会刷新数据
            loadByType();
            return;
        }
        if (dataLoaded) {
            recyclerView.setRefreshing(true);
            searchKey = null;
            onRefresh();
        }
    }

    /**
     * Binds the views and reads the arguments. It must run before loadData,
     * because loadByType needs typeName and recyclerView.
     */
    public void initViews() {
        // 获取相关控件
        emptyLayout = getRootView().findViewById(R.id.layout_empty);
        noDataLayout = getRootView().findViewById(R.id.layout_nodata);
        reloadLayout = getRootView().findViewById(R.id.rl_reload);
        loadingImage = getRootView().findViewById(R.id.iv_loading);
        // 获取刷新空白页的布局的图标
        emptyImage = getRootView().findViewById(R.id.iv_empty_icon);
        recyclerView = getRootView().findViewById(R.id.rv_trans_list);
        // SwipeRefreshRecyclerView配置
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setOnListLoadListener(this); // 加载更多的监听事件
        recyclerView.setOnRefreshListener(this); // 刷新的监听事件
        recyclerView.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.common_empty_view, null));
        // A view made again shows the rows through the adapter that the fragment kept.
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
        }
        recyclerView.getSwipeRefreshLayout().setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED,
                Color.YELLOW, Color.BLUE); // 刷新控件的颜色
        // If the fragment was not built through newInstance, getArguments may give null; the
        // exception is caught, typeName stays null and loadByType then requests nothing.
        try {
            arguments = getArguments();
            typeName = arguments.getString("TYPE_NAME", "");
            pageNumber = arguments.getInt("PAGE_NUMBER");
        } catch (Exception e) {
            e.printStackTrace();
        }
        reloadLayout.setOnClickListener(this);
        // rotateAnimation comes from onCreate, which runs before the view is created.
        loadingImage.startAnimation(rotateAnimation);
    }

    /**
     * Shows the refresh spinner and reloads page 1 through onRefresh.
     */
    public void lazyLoad() {
        recyclerView.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The reload panel is shown by showPageLoadFailed after hiding the list; this makes
            // the list visible again and retries from page 1.
            case R.id.rl_reload:
                // 显示重新加载
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setRefreshing(true);
                onRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 加载动画
        rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_loading);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        instance = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached with the view, while the fragment itself may live on;
        // onViewCreated attaches it again.
        presenter.detachView();
        // searchDisposable was set by observeSearch in onViewCreated, so each view gets its own
        // subscription and this ends it.
        searchDisposable.dispose();
    }

    @Override
    public void onError(String error) {
        // Hides the empty panel and brings the list back so the rows already loaded stay on screen
        // beside the error toast.
        emptyLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        showToast(error);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MFragment");
    }

    @Override
    public void onRefresh() {
        // 设置为刷新模式
        loadMode = 2;
        // Page 1 in mode 2. The rows are replaced rather than added to only when
        // handlePageState(2) clears transTasks before addData appends the new page.
        currentPage = 1;
        emptyLayout.setVisibility(View.GONE);
        presenter.loadTransList(getActivity(), isNetworkAvailable(), statusType, currentPage);

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MFragment");
        // 判断删除按钮状态
        if (transTasks != null && transTasks.size() > 0) {
            // The IS_DELETE flag is cleared once the row is removed. The removal uses
            // pendingRemovePosition from onEvent, which must be a valid index into transTasks.
            if (((boolean) SharedPreferencesHelper.getValue(getActivity(), "IS_DELETE", false))) {
                if (isVisibleToUser) {
                    transTasks.remove(pendingRemovePosition);
                    adapter.notifyItemRemoved(pendingRemovePosition);
                    adapter.notifyItemRangeChanged(pendingRemovePosition, transTasks.size());
                    SharedPreferencesHelper.putValue(getActivity(), "IS_DELETE", false);
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        // Resets loadMode to 1 and attaches the presenter before initViews and loadData, since
        // loadData may ask the presenter for a page at once.
        loadMode = 1;
        presenter.attachView(createView());
        // 获取控件对象
        initViews();
        // This needs the views and typeName that initViews set on the line above.
        loadData();
        // Subscribed after the first load, so each recreated view subscribes again after
        // onDestroyView disposed the old one.
        observeSearch();
    }

    /**
     * 添加数据
     *
     * @param datas 添加的数据
     */
    private void addData(List<TransTaskBean> datas) {
        // Rows are appended, never replaced; clearing is left to handlePageState(2). A null list
        // appends nothing but still builds and sets the adapter on the first call.
        if (transTasks == null) {
            transTasks = new ArrayList<>();
        }
        if (datas != null) {
            for (TransTaskBean task : datas) {
                transTasks.add(task);
            }
        }
        // The adapter is built on the same transTasks list, so later appends only need a notify.
        if (adapter == null) {
            adapter = new TransTaskAdapter(getActivity(), typeName, transTasks, presenter);
            recyclerView.setAdapter(adapter); // 配置适配器
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public TransPresenter createPresenter() {
        return new TransPresenter();
    }

    @Override
    public TransListV2Api createModel() {
        return new TransListV2ApiImpl();
    }

    @Override
    public void onPageTokenExpired() {
        // 返回登录界面
        SharedPreferencesHelper.putValue(getActivity(), HomeActivity.KEY_IS_LOGIN, false);
        // 关闭当前页面
        IntentHelper.getInstance().startActivityAndFinish(getActivity(), LoginActivity.class);
    }

    @Override
    public void handlePageState(int state) {
        // The state codes match the loadMode values: 1 load, 2 refresh, 3 load more. Other values
        // are ignored.
        switch (state) {
            case 2:
                // 刷新
                if (emptyLayout.getVisibility() == View.VISIBLE) {
                    emptyLayout.setVisibility(View.GONE);
                }
                if (transTasks != null) {
                    // Clears the shared list without notifying the adapter; the notify comes from
                    // addData when the refreshed page is appended.
                    transTasks.clear();
                }
                recyclerView.setRefreshing(false);
                break;
            case 1:
                // 加载
                emptyLayout.setVisibility(View.GONE);
                break;
            case 3:
                // 停止加载更多
                if (emptyLayout.getVisibility() == View.VISIBLE) {
                    emptyLayout.setVisibility(View.GONE);
                }
                recyclerView.setLoading(false);
                break;
        }
    }

    @Override
    public void removeTask(int position) {
        // Drops the row and tells the adapter, which rebinds the rows from position onward so
        // their stored positions stay current.
        transTasks.remove(position);
        adapter.notifyItemRemoved(position);
        adapter.notifyItemRangeChanged(position, transTasks.size());
    }

    @Override
    public void goToLoginPage() {
        // Same steps as onPageTokenExpired: the saved login flag is cleared and the login screen
        // replaces the host activity.
        SharedPreferencesHelper.putValue(getActivity(), HomeActivity.KEY_IS_LOGIN, false);
        // 关闭当前页面
        IntentHelper.getInstance().startActivityAndFinish(getActivity(), LoginActivity.class);
    }

    @Override
    public void showPageTransList(TransListBean transListBean) {
        if (transListBean != null) {
            List<TransTaskBean> datas = transListBean.getData();
            // An empty page in load-more mode undoes the increment from onListLoad; the empty list
            // is still passed on to addData.
            if ((datas.size() <= 0) && (loadMode == 3)) {
                currentPage --;
            }
            addData(datas);
        } else {
            // A null reply still goes through addData, so the adapter is created even when no rows
            // came back.
            addData(null);
        }
    }

    @Override
    public void onPageDeleteResult(BaseModel baseModel, int position) {
        // The reply's data is read as text: "true" removes the row at position, any other
        // non-empty text is shown as a toast, and empty text does nothing.
        String result = baseModel.getData().toString();
        if (!StringUtils.isEmpty(result)) {
            if (result.equals("true")) {
                // 操作成功
                transTasks.remove(position);
                adapter.notifyItemRemoved(position);
                adapter.notifyItemRangeChanged(position, transTasks.size());
            } else {
                // 显示操作失败
                showToast(result);
            }
        }
    }

    @Override
    public void showLoading(boolean loading) {

    }

    @Override
    public void updatePageCount(int type, int count) {
        // 更新tab数量
        ((TransTaskActivity)getActivity()).onTabScrolled(type, count);
    }

    @Override
    public void showToast(String text) {
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onEvent(String eventCode, int position) {
        // eventCode is not checked; position -1 leaves the earlier pending position in place.
        if (position != -1) {
            pendingRemovePosition = position;
        }
    }

    @Override
    public TransPageView createView() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_start_page;
    }
}
