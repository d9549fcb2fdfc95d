/*
 * Lists the orders for the id string passed in the intent. onCreate builds the loading dialog, the
 * spinner animation and the views, then asks OrderListPresenter2 to load, and the presenter
 * reports back through the OrderListView methods. For a refresh, handlePageState clears the stored
 * orders before showOrders appends the new ones and gathers every order's goods into one numbered
 * list. A failed load either keeps the existing rows and shows a toast, or shows a tappable error
 * panel that starts the load again. Token expiry sends the user to the login screen.
 */
package com.melvetro.cloud.electwaybill.ui.general;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melvetro.cloud.electwaybill.R;
import com.melvetro.cloud.electwaybill.adapter.GOraderListAdapter;
import com.melvetro.cloud.electwaybill.bean.GoodsBean;
import com.melvetro.cloud.electwaybill.bean.OrderBean;
import com.melvetro.cloud.electwaybill.bean.WaybillDetailsBean;
import com.melvetro.cloud.electwaybill.listener.OrderListView;
import com.melvetro.cloud.electwaybill.marker.OrderListApi;
import com.melvetro.cloud.electwaybill.marker.OrderListApiImpl;
import com.melvetro.cloud.electwaybill.presenter.OrderListPresenter2;
import com.melvetro.cloud.electwaybill.ui.BaseMvpActivity;
import com.melvetro.cloud.electwaybill.ui.HomeActivity;
import com.melvetro.cloud.electwaybill.ui.LoginActivity;
import com.melvetro.cloud.electwaybill.utils.AppUtils;
import com.melvetro.cloud.electwaybill.utils.IntentHelper;
import com.melvetro.cloud.electwaybill.utils.SharedPreferencesHelper;
import com.melvetro.cloud.electwaybill.utils.StringUtils;
import com.melvetro.cloud.electwaybill.widget.ExpressRouteDialog;
import com.melvetro.cloud.electwaybill.widget.LoadingDialog;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单查询界面
 */
public class GOrderListActivity extends BaseMvpActivity<OrderListApi, OrderListView, OrderListPresenter2> implements
        OrderListView, SwipeRefreshLayout.OnRefreshListener, SwipeRefreshAdapterView.OnListLoadListener, View.OnClickListener {
    /**
     * Static, so it is shared by all instances and outlives them. It starts at 1, becomes 2 on
     * refresh or onListLoad, and is set back to 1 in onDestroy.
     */
    public static int requestType = 1;
    private Button rightButton;
    private ImageButton backButton;
    private TextView titleView;
    private SwipeRefreshRecyclerView orderRecyclerView;
    private GOraderListAdapter orderAdapter;
    private LoadingDialog loadingDialog;
    private int pageIndex = 1;
    private List<OrderBean> orders;
    /**
     * Filled by showOrders with every order's goods. handlePageState(2) clears orders but not this
     * list.
     */
    private List<GoodsBean> goods;
    /**
     * Holds one entry, the id string from the intent, and is passed unchanged to every load.
     */
    private List<String> orderIdList;
    private Animation rotateAnimation;
    private Intent intent;

    private RelativeLayout errorLayout;
    private LinearLayout loadingLayout;
    private LinearLayout dataLayout;
    private ImageView loadingIcon;
    private ImageView emptyIcon;
    private String orderIds;
    /**
     * Not assigned in this class. Package visibility lets other classes in this package read or
     * set it.
     */
    ExpressRouteDialog detailDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. The animation must exist before initViews starts it, and
        // the views and lists must exist before loadOrders can call back into them.
        super.onCreate(savedInstanceState);
        this.setTheme(R.style.AppTheme_NoActionBar);
        setContentView(R.layout.activity_order_items);
        orderIdList = new ArrayList<>();
        initLoadingDialog();
        rotateAnimation = AnimationUtils.loadAnimation(this,
                R.anim.progress_rotate);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        intent = getIntent();
        // If the extra is absent, orderIds is null and the id list holds one null entry.
        orderIds = intent.getStringExtra(GeneralTaskActivity.ORDER_IDS_KEY);
        orderIdList.add(orderIds);
        initViews();

        // The first load runs with requestType at 1, unless another instance set it to 2 and has
        // not yet been destroyed.
        presenter.loadOrders(this,
                GOrderListActivity.this.isNetworkAvailable(),
                orderIdList, true);
    }

    /**
     * Marks the row at position as arrived: the status text and status code are set on the stored
     * bean and only that row is redrawn. position must be a valid index into orders, or get throws
     * IndexOutOfBoundsException.
     */
    @Override
    public void onOrderArrived(int position) {
        if (orders != null) {
            OrderBean orderBean = orders.get(position);
            orderBean.setOrder_status_str("已到站");
            orderBean.setOrder_status(4);
            orders.set(position, orderBean);
            orderAdapter.notifyItemChanged(position);
        }

    }

    /**
     * With rows already shown, only the refresh spinner stops and a toast appears. With no rows,
     * the list is hidden and the loading panel shows the error layout, whose tap handler in
     * onClick retries.
     */
    @Override
    public void showLoadFailed() {
        if (orders != null && orders.size() > 0) {
            orderRecyclerView.setRefreshing(false);
            showToast(getResources().getString(R.string.tap_to_reload));
        } else {
            showToast(getResources().getString(R.string.tap_to_reload));
            orderRecyclerView.setVisibility(View.GONE);
            if (loadingLayout.getVisibility() == View.GONE) {
                loadingLayout.setVisibility(View.VISIBLE);
            }
            errorLayout.setVisibility(View.VISIBLE);
            dataLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Only marks the next request as type 2. No load is started here.
     */
    @Override
    public void onListLoad() {
        requestType = 2;
    }

    public void initViews() {
        backButton = this.findViewById(R.id.btn_back);
        titleView = this.findViewById(R.id.title);
        rightButton = this.findViewById(R.id.btn_confirm);
        rightButton.setVisibility(View.GONE);
        loadingLayout = findViewById(R.id.layout_progress);
        dataLayout = findViewById(R.id.layout_content);
        errorLayout = findViewById(R.id.layout_error);
        loadingIcon = findViewById(R.id.img_loading);
        emptyIcon = findViewById(R.id.img_empty);
        titleView.setText(this.getResources().getString(R.string.orderListActivityTitle));
        // The lists are created here, so every callback that reads them must come after initViews.
        orders = new ArrayList<>();
        goods = new ArrayList<>();
        orderRecyclerView = this
                .findViewById(R.id.order_recycler);
        orderRecyclerView
                .setLayoutManager(new LinearLayoutManager(this,
                        LinearLayoutManager.VERTICAL, false));
        // The empty view is inflated without a parent, so its root layout parameters come from
        // wherever the list places it.
        orderRecyclerView.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_view_order, null));
        orderRecyclerView.setLoading(false);
        orderRecyclerView.setOnRefreshListener(this);
        orderRecyclerView.getSwipeRefreshLayout().setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW, Color.BLUE);
        backButton.setOnClickListener(this);

        // The spinner icon turns from creation until handlePageState hides the loading panel.
        loadingIcon.startAnimation(rotateAnimation);

        // Tapping the error panel starts a retry through onClick.
        errorLayout.setOnClickListener(this);
    }

    /**
     * 初始化加载数据对话框
     */
    public void initLoadingDialog() {
        // Built once in onCreate and reused by showLoading for both show and dismiss.
        loadingDialog = new LoadingDialog(this,
                R.drawable.progress_operate, "正在操作...", R.mipmap.ic_dialog_loading);
    }

    /**
     * Nothing happens when AppUtils.isClickAllowed() returns false.
     */
    @Override
    public void onClick(View view) {
        if (AppUtils.isClickAllowed()) {
            if (view.getId() == R.id.btn_back) {
                IntentHelper.getInstance().finishWithAnimation(this);
            } else if (view.getId() == R.id.layout_error) {
                // The list is made visible again because showLoadFailed hid it. The spinner is set
                // before onRefresh so that progress shows until handlePageState(2) stops it.
                orderRecyclerView.setVisibility(View.VISIBLE);
                orderRecyclerView.setRefreshing(true);
                this.onRefresh();
            }
        }
    }


    @Override
    public void onError(String info) {
        Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
    }

    /**
     * Releases the presenter's disposables and resets the shared requestType, so the next instance
     * starts at 1.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.releaseDisposables();
        requestType = 1;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * requestType is set before the load starts. The old rows are cleared in handlePageState(2), not
     * here.
     */
    @Override
    public void onRefresh() {
        requestType = 2;
        presenter.loadOrders(this,
                this.isNetworkAvailable(),
                orderIdList, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public OrderListPresenter2 getPresenter() {
        return new OrderListPresenter2();
    }

    @Override
    public OrderListApi getModel() {
        return new OrderListApiImpl();
    }

    /**
     * Appends instead of replacing, so a refresh depends on handlePageState(2) having cleared
     * orders first. Goods are numbered within each order: orders with 2 and 3 goods give 1,2 and
     * then 1,2,3. The adapter is created on the first non-null list and only notified after that.
     * A null list changes nothing.
     */
    @Override
    public void showOrders(List<OrderBean> list) {
        if (list != null) {
            for (OrderBean orderBean : list) {
                orders.add(orderBean);
                for (int j = 0; j < orderBean.getGoods().size(); ++j) {
                    GoodsBean goodBean = orderBean.getGoods().get(j);
                    goodBean.setNumber(j + 1);
                    goods.add(goodBean);
                }
            }
            if (orderAdapter == null) {
                orderAdapter = new GOraderListAdapter(this, presenter, orders);
                orderRecyclerView.setAdapter(orderAdapter);
            } else {
                orderAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Clears the login flag and replaces this screen with login. onPageTokenExpired does the same.
     */
    @Override
    public void goToLoginPage() {
        SharedPreferencesHelper.putValue(this,
                HomeActivity.KEY_IS_LOGIN, false);
        IntentHelper.getInstance().startActivityAndFinish(this,
                LoginActivity.class);
    }

    @Override
    public void onPageTokenExpired() {
        SharedPreferencesHelper.putValue(this,
                HomeActivity.KEY_IS_LOGIN, false);
        IntentHelper.getInstance().startActivityAndFinish(this,
                LoginActivity.class);
    }

    /**
     * 1 follows the first load and only hides the loading panel. 2 is a pull refresh: it also
     * clears the stored orders and stops the refresh spinner. 3 is a load-more and stops its
     * indicator. Any other value does nothing.
     */
    @Override
    public void handlePageState(int index) {
        switch (index) {
            case 1:
                loadingLayout.setVisibility(View.GONE);
                break;
            case 2: // 下拉刷新
                if (loadingLayout.getVisibility() == View.VISIBLE) {
                    loadingLayout.setVisibility(View.GONE);
                }
                if (orders != null) {
                    orders.clear();
                }
                orderRecyclerView.setRefreshing(false);
                break;
            case 3:// 加载更多
                if (loadingLayout.getVisibility() == View.VISIBLE) {
                    loadingLayout.setVisibility(View.GONE);
                }
                orderRecyclerView.setLoading(false);
        }
    }

    @Override
    public void showToast(String tip) {
        // Null or empty tips show no toast.
        if (!StringUtils.isEmpty(tip)) {
            Toast.makeText(this, tip, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoading(boolean show) {
        // Shows or dismisses the same dialog built in initLoadingDialog.
        if (show) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDetailsReceived(WaybillDetailsBean bean) {
        // Null beans, and beans arriving when this activity is not running, are dropped.
        // runOnUiThread lets the callback come from any thread.
        if (bean != null && this.isActivityRunning(GOrderListActivity.class.getName())) {
            runOnUiThread(new ShowOrderListDialogRunnable(this, bean));
        }
    }

    /**
     * The activity itself is the view the presenter reports to.
     */
    @Override
    public OrderListView getView() {
        return this;
    }
}
