/*
 * Lists orders in a pull-to-refresh recycler view filled by OrderListPresenter. onCreate loads the
 * spinning animation, reads an order number from the intent, builds the views and asks the
 * presenter for orders; pull-to-refresh and the retry panel repeat the same request. Results come
 * back through the OrderView callbacks: handlePageState hides the loading panel and, for a
 * refresh, empties the list; showOrderList appends rows and creates or notifies the adapter;
 * showLoadFailed swaps in the retry panel when nothing is shown. The static pageNo is reset to 1
 * when the activity is destroyed.
 */
package com.melvetro.cloud.electwaybill.ui;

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
import com.melvetro.cloud.electwaybill.adapter.OraderListAdapter;
import com.melvetro.cloud.electwaybill.bean.GoodsBean;
import com.melvetro.cloud.electwaybill.bean.OrderBean;
import com.melvetro.cloud.electwaybill.bean.WaybillDetailsBean;
import com.melvetro.cloud.electwaybill.listener.OrderView;
import com.melvetro.cloud.electwaybill.marker.OrderApi;
import com.melvetro.cloud.electwaybill.marker.OrderApiImpl;
import com.melvetro.cloud.electwaybill.presenter.OrderListPresenter;
import com.melvetro.cloud.electwaybill.utils.AppUtils;
import com.melvetro.cloud.electwaybill.utils.IntentHelper;
import com.melvetro.cloud.electwaybill.utils.SharedPreferencesHelper;
import com.melvetro.cloud.electwaybill.utils.StringUtils;
import com.melvetro.cloud.electwaybill.widget.ExpressRouteDialog;
import com.melvetro.cloud.electwaybill.widget.LoadingDialog;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseMvpActivity<OrderApi, OrderView, OrderListPresenter> implements
        SwipeRefreshLayout.OnRefreshListener,
        SwipeRefreshAdapterView.OnListLoadListener,
        OrderView,
        View.OnClickListener {

    private SwipeRefreshRecyclerView recyclerView;
    private Animation rotateAnimation;
    private LinearLayout loadingLayout;
    /**
     * Created on the first non-null result and only notified afterwards, which works because
     * orders is changed in place and never reassigned.
     */
    private OraderListAdapter adapter;
    private List<OrderBean> orders;
    /**
     * Collects the goods of every received order, each numbered by its place within its own order.
     */
    private List<GoodsBean> goods;
    /**
     * Static, so the value outlives this instance. onDestroy resets it to 1; onRefresh and
     * onListLoad set it to 2.
     */
    public static int pageNo = 1;
    private int pageIndex = 1;

    private RelativeLayout retryLayout;
    private LinearLayout emptyLayout;
    private ImageView refreshIcon;
    private ImageView syncIcon;

    /**
     * Read from the TransTaskActivity.orderIdsKey extra and passed unchanged to every load; it is
     * null when the extra is missing.
     */
    private String orderNo;
    private LoadingDialog loadingDialog;
    private Intent intent;

    private ImageButton backButton;
    private TextView titleText;
    private Button actionButton;

    ExpressRouteDialog detailDialog;

    /**
     * Needs setContentView and rotateAnimation done first, and creates the orders and goods lists
     * that showOrderList and handlePageState use.
     */
    public void initViews() {
        backButton = findViewById(R.id.back);
        titleText = findViewById(R.id.title);
        actionButton = findViewById(R.id.action);

        actionButton.setVisibility(View.GONE);

        loadingLayout = findViewById(R.id.loading);
        emptyLayout = findViewById(R.id.empty);
        retryLayout = findViewById(R.id.retry);
        refreshIcon = findViewById(R.id.refresh_icon);
        syncIcon = findViewById(R.id.sync_icon);

        titleText.setText(getResources().getString(R.string.waybill_list));

        orders = new ArrayList<OrderBean>();
        goods = new ArrayList<GoodsBean>();
        recyclerView = findViewById(R.id.excellent_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The no-data view is inflated without a parent and handed to the recycler view as its
        // empty view.
        recyclerView.setEmptyView(LayoutInflater.from(this).inflate(R.layout.no_data_layout, null));
        // Load-more starts off; handlePageState with 3 turns it off again after a page arrives.
        recyclerView.setLoading(false);
        recyclerView.setOnRefreshListener(this);
        recyclerView.getSwipeRefreshLayout().setColorSchemeColors(
                Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW, Color.BLUE);

        backButton.setOnClickListener(this);
        refreshIcon.startAnimation(rotateAnimation);
        retryLayout.setOnClickListener(this);
    }

    public void initLoadingDialog() {
        // Builds the dialog that showLoading shows and dismisses.
        loadingDialog = new LoadingDialog(this,
                R.drawable.progress_operate,
                "正在操作...",
                R.mipmap.ic_dialog_loading
        );
    }

    @Override
    public void onClick(View view) {
        if (AppUtils.isClickAllowed()) {
            if (view.getId() == R.id.back) {
                IntentHelper.getInstance().finishWithAnimation(this);
            } else if (view.getId() == R.id.retry) {
                // The list is made visible and the spinner shown before refreshing, because an
                // empty failure in showLoadFailed hid the list.
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setRefreshing(true);
                onRefresh();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme_Base);
        setContentView(R.layout.activity_order_list);
        initLoadingDialog();
        // Loaded before initViews, which starts it on refreshIcon. The linear
        // interpolator keeps the rotation speed constant.
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_anim_reversal);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);

        intent = getIntent();
        orderNo = intent.getStringExtra(TransTaskActivity.orderIdsKey);
        initViews();
        // The final true is passed on every load in this class, here and in onRefresh.
        presenter.loadOrders(this, isNetworkAvailable(), orderNo, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's subscriptions; pageNo is static, so without the reset the next
        // instance would still see 2.
        presenter.releaseDisposables();
        pageNo = 1;
    }

    @Override
    public void onError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRefresh() {
        // Sets pageNo to 2, then repeats the request made in onCreate.
        pageNo = 2;
        presenter.loadOrders(this, isNetworkAvailable(), orderNo, true);
    }

    @Override
    public OrderListPresenter getPresenter() {
        return new OrderListPresenter();
    }

    @Override
    public OrderApi getModel() {
        return new OrderApiImpl();
    }


    @Override
    public void showOrderList(List<OrderBean> rows) {
        // A null result changes nothing. Rows are appended, never replaced; only handlePageState
        // with 2 empties the list.
        if (rows != null) {
            for (OrderBean item : rows) {
                orders.add(item);
                // Numbering restarts for each order: an order with three goods gives them 1, 2 and
                // 3, and the next order starts again at 1. getGoods must return a list here.
                for (int i = 0; i < item.getGoods().size(); i++) {
                    GoodsBean good = item.getGoods().get(i);
                    good.setNumber(i + 1);
                    goods.add(good);
                }
            }
            // The first batch creates the adapter and attaches it; later batches only notify it.
            if (adapter == null) {
                adapter = new OraderListAdapter(this, presenter, orders);
                recyclerView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void handlePageState(int page) {
        // 1 only hides the loading panel; 2 also clears orders and stops the refresh spinner; 3
        // stops load-more instead. Any other value does nothing.
        switch (page) {
            case 1:
                loadingLayout.setVisibility(View.GONE);
                break;
            case 2:
                if (loadingLayout.getVisibility() == View.VISIBLE) {
                    loadingLayout.setVisibility(View.GONE);
                }
                if (orders != null)
                    orders.clear();
                recyclerView.setRefreshing(false);
                break;

            case 3:
                if (loadingLayout.getVisibility() == View.VISIBLE) {
                    loadingLayout.setVisibility(View.GONE);
                }
                recyclerView.setLoading(false);
                break;
        }
    }

    @Override
    public void showLoadFailed() {
        // With orders already on screen, only the spinner stops and a toast appears; with none,
        // the list is hidden and the loading and retry panels are shown with the empty panel
        // hidden.
        if (orders != null && orders.size() >0){
            recyclerView.setRefreshing(false);
            showToast(getResources().getString(R.string.load_order_failed));

        }else {
            showToast(getResources().getString(R.string.load_order_failed));
            recyclerView.setVisibility(View.GONE);
            if (loadingLayout.getVisibility() == View.GONE){
                loadingLayout.setVisibility(View.VISIBLE);
            }
            retryLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoginExpired() {
        // Login expiry and logout act the same: the stored login flag goes false and LoginActivity
        // replaces this screen.
        SharedPreferencesHelper.putValue(this, HomeActivity.KEY_IS_LOGIN, false);
        IntentHelper.getInstance().startActivityAndFinish(this, LoginActivity.class);
    }

    @Override
    public void showToast(String message) {
        // Null or empty messages produce no toast.
        if (!StringUtils.isEmpty(message)) {
            Toast.makeText(OrderListActivity.this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onListLoad() {
        // Only sets pageNo; it starts no request itself.
        pageNo = 2;
    }

    @Override
    public void onLogout() {
        SharedPreferencesHelper.putValue(this, HomeActivity.KEY_IS_LOGIN, false);
        IntentHelper.getInstance().startActivityAndFinish(this, LoginActivity.class);
    }

    @Override
    public void showLoading(boolean showing) {
        // Shows or dismisses the dialog built in initLoadingDialog.
        if (showing) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onOrderArrived(int position) {
        if (orders != null) {
            // position must be a valid index into orders; the row gets status 4 with its label,
            // and only that item is redrawn.
            OrderBean order = orders.get(position);
            order.setOrder_status_str("已到站");
            order.setOrder_status(4);
            orders.set(position, order);
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onDetailsReceived(WaybillDetailsBean bean) {
        // 单据信息
        if (bean != null && isActivityRunning(OrderListActivity.class.getName())) {
            // A null bean or a stopped activity shows nothing; otherwise the dialog task runs on
            // the main thread.
            runOnUiThread(new ShowOrderListDialogTask(this, bean));
        }
    }

    @Override
    public OrderView getView() {
        return this;
    }
}
