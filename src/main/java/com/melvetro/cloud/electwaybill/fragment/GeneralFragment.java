/*
 * Shows one status-filtered page list of transport tasks, with pull-to-refresh, load-more, a
 * reload prompt and row removal. onViewCreated runs initViews to bind views and read the type
 * label, then loadData to start the first load, then registerEvents. TransListPresenter answers
 * through the TransListView callbacks, and showTransList feeds rows into taskList through
 * addItems. currentPage, statusCode and the static loadMode tie each request to the callback that
 * handles its answer. The static deletePosition and eventListener are shared by every instance:
 * onEvent records a row index, and onResume later removes that row.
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
import com.melvetro.cloud.electwaybill.marker.TransListApi;
import com.melvetro.cloud.electwaybill.marker.TransListApiImpl;
import com.melvetro.cloud.electwaybill.adapter.GeneralTaskAdapter;
import com.melvetro.cloud.electwaybill.presenter.TransListPresenter;
import com.melvetro.cloud.electwaybill.bean.TransListBean;
import com.melvetro.cloud.electwaybill.bean.TransTaskBean;
import com.melvetro.cloud.electwaybill.listener.TransListView;
import com.melvetro.cloud.electwaybill.request.BaseModel;
import com.melvetro.cloud.electwaybill.ui.BaseMvpFragment;
import com.melvetro.cloud.electwaybill.ui.HomeActivity;
import com.melvetro.cloud.electwaybill.ui.LoginActivity;
import com.melvetro.cloud.electwaybill.ui.general.GeneralTaskActivity;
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

public class GeneralFragment extends BaseMvpFragment<TransListApi,TransListView,TransListPresenter> implements TransListView, SwipeRefreshLayout.OnRefreshListener, SwipeRefreshAdapterView.OnListLoadListener,View.OnClickListener, EventListener {

    // 1 = first load, 2 = refresh, 3 = load more
    public static int loadMode = 1;

    /**
     * Label read from the TYPE_NAME argument; loadByType turns it into statusCode.
     */
    private String typeName;
    private SwipeRefreshRecyclerView recyclerView;
    /**
     * Static, so it holds whichever instance ran onCreate last.
     */
    public static EventListener eventListener;
    /**
     * Static row index written by onEvent and read by onResume; it stays -1 until an event arrives
     * with a tag other than -1.
     */
    public static int deletePosition = -1;

    /**
     * Created on the first addItems call and kept by the fragment, so initViews can reattach it to
     * a new view.
     */
    private GeneralTaskAdapter taskAdapter;
    /**
     * Null until the first addItems call, then shared with the adapter, so every change must be
     * followed by a notify call on taskAdapter.
     */
    private List<TransTaskBean> taskList;
    private LinearLayout emptyLayout;
    private LinearLayout errorLayout;
    private RelativeLayout reloadLayout;
    private ImageView loadingIcon;
    private ImageView refreshIcon;

    private Animation rotateAnimation;

    /**
     * Read from the PAGE_NUMBER argument in initViews.
     */
    private int pageNumber = 0;
    /**
     * One-based page sent to the presenter: refresh sets it to 1, load-more adds 1, and an empty
     * or failed load-more takes it back by 1.
     */
    private int currentPage = 1;
    /**
     * Starts at 1, so a refresh before loadByType, or with an unmatched label, asks for status 1.
     */
    private int statusCode = 1;
    String keyword = null;
    private Disposable keywordDisposable;

    private Bundle arguments;
    /**
     * Together with dataLoaded, this lets loadData make the first typed load only once, and only
     * after the view exists.
     */
    private boolean viewCreated;
    private boolean dataLoaded;


    /**
     * Arguments go in a Bundle so they survive fragment recreation, and initViews reads them
     * back.
     */
    public static GeneralFragment newInstance(String typeName, int pageNumber) {
        // These keys must match the ones initViews reads.
        Bundle bundle = new Bundle();
        bundle.putString("TYPE_NAME", typeName);
        bundle.putInt("PAGE_NUMBER", pageNumber);
        GeneralFragment fragment = new GeneralFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void registerEvents() {
        // Subscribes to event 1000 carrying a String, with handling passed to
        // GeneralFragmentSearchSetter. onDestroyView disposes it.
        keywordDisposable = RxBus.getInstance().observeEvent(1000, String.class)
                .subscribe(new GeneralFragmentSearchSetter(this));
    }

    /**
     * Eight labels map one-to-one onto codes 1 to 8; for example, 已拒绝 gives 3 and 自检通过 gives 4. A
     * null or unmatched label sends no request and leaves statusCode unchanged.
     */
    private void loadByType(){
        if(typeName!=null){
            if(typeName.equals("待确认")){
                Log.i("加载数据： ",typeName);
                statusCode = 1;
                //加载数据
                presenter.loadTransList(getActivity(), isNetworkAvailable(), statusCode, currentPage);
            }
            else if(typeName.equals("待自检")){
                Log.i("加载数据： ",typeName);
                statusCode = 2;
                //加载数据
                presenter.loadTransList(getActivity(), isNetworkAvailable(), statusCode, currentPage);
            }
            else if(typeName.equals("自检通过")){
                Log.i("加载数据： ",typeName);
                statusCode = 4;
                //加载数据
                presenter.loadTransList(getActivity(), isNetworkAvailable(), statusCode, currentPage);
            }
            else if(typeName.equals("已发车")){
                Log.i("加载数据： ",typeName);
                statusCode = 6;
                //加载数据
                presenter.loadTransList(getActivity(), isNetworkAvailable(), statusCode, currentPage);
            }
            else if(typeName.equals("已到站")){
                Log.i("加载数据： ",typeName);
                statusCode = 7;
                //加载数据
                presenter.loadTransList(getActivity(), isNetworkAvailable(), statusCode, currentPage);
            }
            else if(typeName.equals("已收车")){
                Log.i("加载数据： ",typeName);
                statusCode = 8;
                //加载数据
                presenter.loadTransList(getActivity(), isNetworkAvailable(), statusCode, currentPage);
            }
            else if(typeName.equals("已拒绝")){
                Log.i("加载数据： ",typeName);
                statusCode = 3;
                //加载数据
                presenter.loadTransList(getActivity(), isNetworkAvailable(), statusCode, currentPage);
            }
            else if(typeName.equals("自检未通过")){
                Log.i("加载数据： ",typeName);
                statusCode = 5;
                //加载数据
                presenter.loadTransList(getActivity(), isNetworkAvailable(), statusCode, currentPage);
            }
        }
    }

    @Override
    public void showLoadFailed() {
        // With tasks already listed, the spinners stop, a load-more gives its page step back and
        // the list stays. With nothing listed, the list is swapped for the reload prompt.
        if (taskList != null && taskList.size() > 0) {
            recyclerView.setRefreshing(false);
            recyclerView.setLoading(false);
            if (loadMode == 3) {
                currentPage--;
            }
            //显示加载错误
            showToast(getResources().getString(R.string.warning_load_failed));

        } else {
            //显示加载错误
            showToast(getResources().getString(R.string.warning_load_failed));

            // Hides the list and shows reloadLayout, so a tap goes through onClick to onRefresh.
            recyclerView.setVisibility(View.GONE);
            if (emptyLayout.getVisibility() == View.GONE) {
                emptyLayout.setVisibility(View.VISIBLE);
            }
            reloadLayout.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onListLoad() {
        // Load more requests the next page with the same status. If that page is empty, or could
        // not be asked for, showTransList or showLoadFailed steps currentPage back so the next
        // attempt asks for it again.
        loadMode = 3;
        currentPage++;
        //加载数据
        presenter.loadTransList(getActivity(), isNetworkAvailable(), statusCode, currentPage);
    }

    /**
     * The first call with the view built and visible makes the typed load; any later call, once
     * dataLoaded is set, refreshes page 1 with the spinner showing. If nothing has loaded yet and
     * the fragment is not visible, the call does nothing.
     */
    @Override
    protected void loadData() {
        if(viewCreated && isVisibleToUser && !dataLoaded){
            dataLoaded = true;
            //加载数据
            loadByType();
        }else if (dataLoaded){
            //刷新数据
            recyclerView.setRefreshing(true);
            keyword = null;
            onRefresh();
        }
    }

    /**
     * Must run before loadData, because it binds the views that the load callbacks touch and sets
     * typeName, which loadByType reads.
     */
    public void initViews() {

        emptyLayout = getRootView().findViewById(R.id.empty_layout);
        errorLayout = getRootView().findViewById(R.id.error_layout);
        reloadLayout = getRootView().findViewById(R.id.reload_layout);
        loadingIcon = getRootView().findViewById(R.id.loading_icon);
        refreshIcon = getRootView().findViewById(R.id.refresh_icon);

        recyclerView = getRootView().findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setOnListLoadListener(this);
        recyclerView.setOnRefreshListener(this);
        recyclerView.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.simple_progress, null));
        // A view made again shows the rows through the adapter that the fragment kept.
        if (taskAdapter != null) {
            recyclerView.setAdapter(taskAdapter);
        }
        recyclerView.getSwipeRefreshLayout().setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED,
                Color.YELLOW, Color.BLUE);

        // If the arguments are missing, the exception is caught and typeName keeps its previous
        // value (null on a first view), so loadByType requests nothing.
        try {
            arguments = getArguments();
            typeName = arguments.getString("TYPE_NAME", "");
            pageNumber = arguments.getInt("PAGE_NUMBER");

        } catch (Exception e) {
            e.printStackTrace();
        }

        reloadLayout.setOnClickListener(this);

        // rotateAnimation is built in onCreate, which runs before the view exists, so it is ready
        // here.
        loadingIcon.startAnimation(rotateAnimation);

    }

    /**
     * Shows the refresh spinner and reloads page 1 with the current statusCode.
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
    protected int getLayoutId() {
        return R.layout.fragment_listview_base_search;
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.reload_layout) {

            // The list was hidden by showLoadFailed, so it is shown again before retrying.
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setRefreshing(true);
            //重新加载
            onRefresh();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_icon);
        rotateAnimation.setInterpolator(new LinearInterpolator());

        // Overwrites the static listener, so events go to the most recently created instance.
        eventListener = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops presenter work and the keyword subscription for this view; the next onViewCreated
        // subscribes again.
        presenter.cancelAll();
        keywordDisposable.dispose();
    }

    @Override
    public void onError(String error) {
        // Unlike showLoadFailed, this keeps the list visible and only shows the message.
        emptyLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        //显示错误信息
        showToast(error);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume under the same page name.
        MobclickAgent.onPageEnd("MFragment");
    }

    /**
     * Uses loadMode 2, so handleLoadState(2) clears taskList and stops the spinner. The request
     * reuses the statusCode set by loadByType.
     */
    @Override
    public void onRefresh() {
        loadMode = 2;
        currentPage = 1;
        //加载数据
        emptyLayout.setVisibility(View.GONE);
        presenter.loadTransList(getActivity(), isNetworkAvailable(), statusCode, currentPage);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MFragment");
        // The row is removed only if the list has rows, IS_DELETE is true and the fragment is
        // visible. The flag is cleared only after removal, so a hidden fragment leaves it for a
        // visible one. For example, deletePosition 2 in a five-row list removes index 2 and
        // rebinds 4 rows from index 2.
        if (taskList != null && taskList.size() > 0) {
            if ((Boolean) SharedPreferencesHelper.getValue(getActivity(), "IS_DELETE", false)) {
                //需移除删除的对象
                if (isVisibleToUser) {
                    taskList.remove(deletePosition);
                    taskAdapter.notifyItemRemoved(deletePosition);
                    taskAdapter.notifyItemRangeChanged(deletePosition, taskList.size());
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

        // viewCreated must be true before loadData runs, or the first load is skipped.
        viewCreated = true;
        loadMode = 1;

        initViews();
        loadData();
        //注册事件处理
        registerEvents();

    }

    /**
     * Appends the page to the end of taskList. A null list appends nothing but still creates the
     * adapter on the first call, so the list always has an adapter after a response. After a
     * refresh, the earlier clear in handleLoadState(2) makes this page replace the old rows.
     */
    private void addItems(List<TransTaskBean> list) {
        if (taskList == null) {
            taskList = new ArrayList<>();
        }
        if (list != null) {
            for (TransTaskBean task : list) {
                taskList.add(task);
            }
        }
        if (taskAdapter == null) {
            // The adapter receives the taskList reference itself, so later appends only need
            // notifyDataSetChanged.
            taskAdapter = new GeneralTaskAdapter(getActivity(), typeName, taskList,presenter);
            recyclerView.setAdapter(taskAdapter);
        } else {
            taskAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public TransListPresenter createPresenter() {
        return new TransListPresenter();
    }

    @Override
    public TransListApi createModel() {
        return new TransListApiImpl();
    }

    @Override
    public TransListView createView() {
        return this;
    }

    @Override
    public void onTokenExpired() {

        // goToLogin does the same: it clears the login flag, then opens LoginActivity and finishes
        // the current activity.
        SharedPreferencesHelper.putValue(getActivity(), HomeActivity.KEY_IS_LOGIN, false);

        //清除登录状态
        IntentHelper.getInstance().startActivityAndFinish(getActivity(), LoginActivity.class);
    }

    @Override
    public void handleLoadState(int state) {
        // States 1, 2 and 3 match loadMode values; any other value changes nothing. State 2 clears
        // taskList without notifying the adapter, and the following addItems sends
        // notifyDataSetChanged.
        switch (state) {
            case 1:
                emptyLayout.setVisibility(View.GONE);
                break;
            case 2:
                if(emptyLayout.getVisibility() == View.VISIBLE){
                    emptyLayout.setVisibility(View.GONE);
                }
                //需要清空已有数据

                if (taskList != null) {
                    taskList.clear();
                }
                recyclerView.setRefreshing(false);
                break;
            case 3:
                if(emptyLayout.getVisibility() == View.VISIBLE){
                    emptyLayout.setVisibility(View.GONE);
                }
                recyclerView.setLoading(false);
                break;
        }
    }

    @Override
    public void goToLogin() {
        SharedPreferencesHelper.putValue(getActivity(), HomeActivity.KEY_IS_LOGIN, false);

        IntentHelper.getInstance().startActivityAndFinish(getActivity(), LoginActivity.class);
    }

    @Override
    public void showTransList(TransListBean model) {
        if (model != null) {
            List<TransTaskBean> tasks = model.getData();
            // For example, if load-more asks for page 3 and it comes back empty, currentPage
            // returns to 2, so the next load-more asks for page 3 again.
            if (tasks.size() <= 0) {
                if (loadMode == 3) {
                    //恢复页码
                    currentPage--;
                }
            }
            //添加数据
            addItems(tasks);
        } else {
            //添加数据
            addItems(null);
        }
    }

    @Override
    public void showLoading(boolean show){

    }

    @Override
    public void onDeleteResult(BaseModel model, int position) {
        // The data string "true" means success and removes the item at index position. Any other
        // non-empty string is shown as a message.
        String result = model.getData().toString();

        if (!StringUtils.isEmpty(result)) {
            if (result.equals("true")) {
                //需从列表中去除
                taskList.remove(position);
                // notifyItemRangeChanged rebinds the rows after the removed one; for example,
                // removing index 1 from 4 rows rebinds 3 rows starting at index 1.
                taskAdapter.notifyItemRemoved(position);
                taskAdapter.notifyItemRangeChanged(position, taskList.size());
            } else {
                showToast(result);
            }
        }
    }

    @Override
    public void updateCount(int types, int tasks) {
        ((GeneralTaskActivity) getActivity()).updateCount(types, tasks);
    }


    @Override
    public void showToast(String message) {
        Toast.makeText(getActivity(), message,Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onEvent(String event, int tag) {
        // Only tag is read; a tag of -1 keeps the previous deletePosition.
        if (tag != -1) {
            deletePosition = tag;
        }
    }

}
