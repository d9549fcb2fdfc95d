/*
 * Shows one order's details taken from the opening intent. onCreate looks up the views, fetches
 * the OrderBean through IntentHelper and fills the text fields, and the goods go through
 * GoodsListAdapter into a list view. Tapping the consignor or receiver address opens MapActivity
 * with that side's coordinate string and a title, or shows a toast when there is no coordinate.
 * The activity is its own ReadyView, so waybill details delivered to it are passed to a runnable
 * on the UI thread while it is running. The analytics page session follows onResume and onPause.
 */
package com.melvetro.cloud.electwaybill.ui.general;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melvetro.cloud.electwaybill.R;
import com.melvetro.cloud.electwaybill.adapter.GoodsListAdapter;
import com.melvetro.cloud.electwaybill.bean.OrderBean;
import com.melvetro.cloud.electwaybill.bean.WaybillDetailsBean;
import com.melvetro.cloud.electwaybill.listener.ReadyView;
import com.melvetro.cloud.electwaybill.marker.ServiceApi;
import com.melvetro.cloud.electwaybill.marker.ServiceApiImpl;
import com.melvetro.cloud.electwaybill.presenter.SimplePresenter;
import com.melvetro.cloud.electwaybill.ui.BaseMvpActivity;
import com.melvetro.cloud.electwaybill.ui.MapActivity;
import com.melvetro.cloud.electwaybill.utils.AppUtils;
import com.melvetro.cloud.electwaybill.utils.DateFormatter;
import com.melvetro.cloud.electwaybill.utils.IntentHelper;
import com.melvetro.cloud.electwaybill.utils.StringUtils;
import com.melvetro.cloud.electwaybill.widget.ExpressRouteDialog;
import com.melvetro.cloud.electwaybill.widget.NoScrollListview;
import com.umeng.analytics.MobclickAgent;

public class GOrderDetailActivity extends BaseMvpActivity<ServiceApi, ReadyView, SimplePresenter> implements
        ReadyView, View.OnClickListener {
    /**
     * Not assigned in this class. Package visibility lets other classes in this package read or
     * set it.
     */
    ExpressRouteDialog detailDialog;
    private ImageButton backButton;
    private Button rightButton;
    private TextView titleView;
    private RelativeLayout topLayout;
    private RelativeLayout hiddenLayoutA;
    private RelativeLayout hiddenLayoutB;
    private GoodsListAdapter goodsAdapter;
    private TextView orderNoView;
    private TextView waybillNoView;
    private TextView consignorInfoView;
    private TextView consignorAddressView;
    private TextView receiverInfoView;
    private TextView receiverAddressView;
    private TextView creatorView;
    private TextView createTimeView;
    private TextView remarkView;
    /**
     * When this is null, bindData leaves every field as the layout defines it and the address taps
     * show their empty-coordinate toasts.
     */
    private OrderBean order;
    private NoScrollListview goodsListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so that the inflated layout uses it.
        this.setTheme(R.style.AppTheme_NoActionBar);
        setContentView(R.layout.activity_order_detail);
        initViews();
        // The order is read after initViews, because bindData writes into the views found there.
        order = IntentHelper.getInstance().getOpenActivity
                (this);
        bindData();
    }

    /**
     * 绑定界面数据
     */
    private void bindData() {
        if (order != null) {
            orderNoView.setText(order.getOrder_no());
            waybillNoView.setText(order.getWaybill_no());
            // Unit and phone are joined with a full-width comma. A null part prints as the text
            // "null" through string concatenation.
            consignorInfoView.setText(order.getC_unit() + "，" + order
                    .getC_phone());
            consignorAddressView.setText(order.getC_address());
            receiverInfoView.setText(order.getR_unit() + "，" + order
                    .getR_phone());
            // Region and street address are joined with a tilde, so region A and address B show as
            // "A~B".
            receiverAddressView.setText(order.getRespective_region_str() + "~" + order.getR_address());

            // A new adapter is built on every bind, and the order's goods list is handed to it
            // directly.
            goodsAdapter = new GoodsListAdapter(this, order.getGoods());
            goodsListView.setAdapter(goodsAdapter);

            creatorView.setText(order.getCreator_name());

            // create_time is treated as seconds and multiplied by 1000 to get milliseconds. The
            // long literal forces long arithmetic, so a value like 1,600,000,000 does not wrap the
            // way it would in int.
            createTimeView.setText(DateFormatter.getInstance().formatDateTime(order.getCreate_time() * 1000l));
            remarkView.setText(order.getMark());

        }
    }

    public void initViews() {
        topLayout = this.findViewById(R.id.layout_head);
        backButton = this.findViewById(R.id.btn_back);
        titleView = this.findViewById(R.id.title);
        rightButton = this.findViewById(R.id.btn_confirm);
        // Only the back button and the title are used in this header. The confirm button is hidden
        // and the header is forced visible.
        titleView.setText(getResources().getString(R.string.orderDetailActivityTitle));
        rightButton.setVisibility(View.GONE);
        topLayout.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);

        orderNoView = this.findViewById(R.id.order_detail_no);
        waybillNoView = this.findViewById(R.id.order_detail_waybill);
        consignorInfoView = this.findViewById(R.id.order_tuo_unit);
        consignorAddressView = this.findViewById(R.id.order_tuo_address);
        receiverInfoView = this.findViewById(R.id.order_shou_unit);
        receiverAddressView = this.findViewById(R.id.order_shou_address);
        hiddenLayoutA = this.findViewById(R.id.layout_hidden_a);
        hiddenLayoutB = this.findViewById(R.id.layout_hidden_b);

        // Both extra sections stay hidden for every order shown here.
        hiddenLayoutA.setVisibility(View.GONE);
        hiddenLayoutB.setVisibility(View.GONE);

        // The goods list gets its adapter only in bindData, and only when an order is present.
        goodsListView = findViewById(R.id.order_shipment_goods);

        creatorView = findViewById(R.id.order_info_creator);
        createTimeView = findViewById(R.id.order_info_time);
        remarkView = findViewById(R.id.order_info_mark);

        // The back button and both address views get this activity as their click listener here.
        consignorAddressView.setOnClickListener(this);
        receiverAddressView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // One intent is shared by all branches and gets extras only in the map branches. Nothing
        // happens when AppUtils.isClickAllowed() returns false.
        Intent intent = new Intent();
        if (AppUtils.isClickAllowed()) {
            // Same id as the back button looked up in initViews.
            if (view.getId() == R.id.btn_back) {
                // Back closes this screen through IntentHelper instead of plain finish.
                IntentHelper.getInstance().finishWithAnimation(this);
            } else if (view.getId() == R.id.order_tuo_address) {
                String cLng = order == null ? null : order.getC_lnglat();
                // An empty coordinate string, or no order, shows a toast instead of opening the
                // map. The string is passed to MapActivity unparsed.
                if (!StringUtils.isEmpty(cLng)) {
                    intent.putExtra(MapActivity.EXTRA_POINT, cLng);
                    intent.putExtra(MapActivity.EXTRA_TITLE, this.getResources().getString(R.string.mapActivityTuoTitle));
                    IntentHelper.getInstance().startActivityWithIntent(this, MapActivity.class, intent);
                } else {
                    Toast.makeText(this, this.getResources().getString(R.string.mapActivityTuo_empty), Toast.LENGTH_SHORT).show();
                }
            } else if (view.getId() == R.id.order_shou_address) {
                String rLng = order == null ? null : order.getR_lnglat();
                if (!StringUtils.isEmpty(rLng)) {
                    // The extras are put in the opposite order from the consignor branch, which
                    // makes no difference because they are keyed.
                    intent.putExtra(MapActivity.EXTRA_TITLE, this.getResources().getString(R.string.mapActivityShouTitle));
                    intent.putExtra(MapActivity.EXTRA_POINT, rLng);
                    IntentHelper.getInstance().startActivityWithIntent(this, MapActivity.class, intent);
                } else {
                    Toast.makeText(this, this.getResources().getString(R.string.mapActivityShou_empty), Toast.LENGTH_SHORT).show();
                }
            } else if (view.getId() == 2131231271) {
                String sLng = order.getS_lnglat();
                if (!StringUtils.isEmpty(sLng)) {
                    // Same pattern as the two address branches, with its own title and
                    // empty-coordinate resources.
                    intent.putExtra(MapActivity.EXTRA_TITLE, this.getResources().getString(R.string.mapActivityZhuangTitle));
                    intent.putExtra(MapActivity.EXTRA_POINT, sLng);
                    IntentHelper.getInstance().startActivityWithIntent(this, MapActivity.class, intent);
                } else {
                    Toast.makeText(this, this.getResources().getString(R.string.mapActivityZhuang_empty), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume is paired with the MobclickAgent.onPause call in onPause for the analytics
        // page session.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Returns a fresh SimplePresenter on each call, paired with the ServiceApiImpl model from
     * getModel.
     */
    @Override
    public SimplePresenter getPresenter() {
        return new SimplePresenter();
    }

    @Override
    public ServiceApi getModel() {
        return new ServiceApiImpl();
    }

    /**
     * Null beans, and beans arriving when this activity is not running, are dropped. runOnUiThread
     * lets the callback come from any thread, and on the UI thread it runs at once.
     */
    @Override
    public void onDetailsReceived(WaybillDetailsBean bean) {
        if (bean != null && this.isActivityRunning(GOrderDetailActivity.class.getName())) {
            runOnUiThread(new ShowOrderDetailDialogRunnable(this, bean));
        }
    }

    /**
     * The activity itself is the view the presenter reports to.
     */
    @Override
    public ReadyView getView() {
        return this;
    }
}
