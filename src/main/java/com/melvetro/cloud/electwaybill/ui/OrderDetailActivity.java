/*
 * Shows one order read-only. onCreate inflates the layout, initViews looks up every view and wires
 * the back button and the three address rows, then the order handed over by IntentHelper is copied
 * into the views by bindOrder. Tapping an address opens MapActivity with that party's point string
 * and a title, or shows a toast when the order has no point. Presenter and model are
 * EmptyPresenter and EmptyApiImpl, and onDetailsReceived posts a dialog task to the UI thread
 * while the activity is running.
 */
package com.melvetro.cloud.electwaybill.ui;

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
import com.melvetro.cloud.electwaybill.listener.BasicView;
import com.melvetro.cloud.electwaybill.marker.EmptyApi;
import com.melvetro.cloud.electwaybill.marker.EmptyApiImpl;
import com.melvetro.cloud.electwaybill.presenter.EmptyPresenter;
import com.melvetro.cloud.electwaybill.utils.AppUtils;
import com.melvetro.cloud.electwaybill.utils.DateFormatter;
import com.melvetro.cloud.electwaybill.utils.IntentHelper;
import com.melvetro.cloud.electwaybill.utils.StringUtils;
import com.melvetro.cloud.electwaybill.widget.ExpressRouteDialog;
import com.melvetro.cloud.electwaybill.widget.NoScrollListview;

public class OrderDetailActivity extends BaseMvpActivity<
        EmptyApi, BasicView, EmptyPresenter> implements View.OnClickListener, BasicView {

    /**
     * Set once in onCreate from IntentHelper and may be null, which both bindOrder and onClick
     * check before reading it.
     */
    private OrderBean order;
    private RelativeLayout contentLayout;
    private ImageButton backButton;
    private Button actionButton;
    private TextView titleText;

    private TextView orderNoText;
    private TextView waybillNoText;

    private TextView consignorContactText;
    private TextView consignorAddressText;

    private TextView consigneeContactText;
    private TextView consigneeAddressText;

    private TextView shipperContactText;
    private TextView shipperAddressText;


    private NoScrollListview goodsList;

    private GoodsListAdapter adapter;

    private TextView creatorText;
    private TextView createTimeText;
    private TextView markText;

    ExpressRouteDialog detailDialog;

    /**
     * Must run after setContentView, because every lookup reads the inflated layout; bindOrder
     * then writes into the fields set here. The action button is hidden because this screen has no
     * action.
     */
    public void initViews() {
        contentLayout = findViewById(R.id.contentLayout);
        backButton = findViewById(R.id.back);
        titleText = findViewById(R.id.title);
        actionButton = findViewById(R.id.action);

        titleText.setText(getResources().getString(R.string.waybill_receive));
        actionButton.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);

        backButton.setOnClickListener(this);

        orderNoText = findViewById(R.id.order_no);
        waybillNoText = findViewById(R.id.waybill_no);

        consignorContactText = findViewById(R.id.consignor_contact);
        consignorAddressText = findViewById(R.id.consignor_address);

        consigneeContactText = findViewById(R.id.consignee_contact);
        consigneeAddressText = findViewById(R.id.consignee_address);

        shipperContactText = findViewById(R.id.shipper_contact);
        shipperAddressText = findViewById(R.id.shipper_address);


        goodsList = findViewById(R.id.goods_list);

        creatorText = findViewById(R.id.creator);
        createTimeText = findViewById(R.id.create_time);

        markText = findViewById(R.id.mark);

        consignorAddressText.setOnClickListener(this);
        consigneeAddressText.setOnClickListener(this);
        shipperAddressText.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // One intent is built up front; only the address branches put extras on it and start it.
        Intent intent = new Intent();
        // Every tap goes through AppUtils.isClickAllowed, so a blocked tap does nothing at all,
        // back included.
        if (AppUtils.isClickAllowed()) {
            if (view.getId() == R.id.back) {
                IntentHelper.getInstance().finishWithAnimation(this);
            } else if (view.getId() == R.id.consignor_address) {
                // Each address branch follows the same steps: read the point (consignor uses
                // getC_lnglat, consignee getR_lnglat, shipper getS_lnglat), toast when it is null
                // or empty, otherwise start MapActivity with the point and a title.
                String location = order == null ? null : order.getC_lnglat();
                if (StringUtils.isEmpty(location)) {
                    Toast.makeText(this, getResources().getString(R.string.consignor_address_empty),
                            Toast.LENGTH_SHORT).show();
                } else {
                    intent.putExtra(MapActivity.EXTRA_POINT, location);
                    intent.putExtra(MapActivity.EXTRA_TITLE,
                            getResources().getString(R.string.consignor_address));
                    IntentHelper.getInstance().startActivityWithIntent(this, MapActivity.class, intent);
                }
            } else if (view.getId() == R.id.consignee_address) {
                String location = order == null ? null : order.getR_lnglat();
                if (StringUtils.isEmpty(location)) {
                    Toast.makeText(this, getResources().getString(R.string.consignee_address_empty),
                            Toast.LENGTH_SHORT).show();
                } else {
                    intent.putExtra(MapActivity.EXTRA_TITLE,
                            getResources().getString(R.string.consignee_address));
                    intent.putExtra(MapActivity.EXTRA_POINT, location);
                    IntentHelper.getInstance().startActivityWithIntent(this, MapActivity.class, intent);
                }
            } else if (view.getId() == R.id.shipper_address) {
                String location = order == null ? null : order.getS_lnglat();
                if (StringUtils.isEmpty(location)) {
                    Toast.makeText(this, getResources().getString(R.string.shipper_address_empty),
                            Toast.LENGTH_SHORT).show();
                } else {
                    intent.putExtra(MapActivity.EXTRA_TITLE,
                            getResources().getString(R.string.shipper_address));
                    intent.putExtra(MapActivity.EXTRA_POINT, location);
                    IntentHelper.getInstance().startActivityWithIntent(this, MapActivity.class, intent);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the layout inflates with AppTheme_Base.
        setTheme(R.style.AppTheme_Base);
        setContentView(R.layout.activity_order_list_detail);
        initViews();

        // Views are built first so bindOrder can write to them; the object from getOpenActivity is
        // cast to OrderBean.
        order = (OrderBean) IntentHelper.getInstance().getOpenActivity(this);
        bindOrder();
    }

    /**
     * With a null order nothing is written and the layout keeps its defaults.
     */
    private void bindOrder() {
        if (order != null){
            orderNoText.setText(order.getOrder_no());
            waybillNoText.setText(order.getWaybill_no());

            // Contact lines join unit and phone with a full-width comma. Address lines join region
            // and street with "~"; the consignor's address comes without a region.
            consignorContactText.setText(order.getC_unit() + "，" + order.getC_phone());
            consignorAddressText.setText(order.getC_address());
            consigneeContactText.setText(order.getR_unit() + "，" + order.getR_phone());
            consigneeAddressText.setText(order.getRespective_region_str() + "~" + order.getR_address());

            shipperContactText.setText(order.getS_unit() + "，" + order.getS_phone());
            shipperAddressText.setText(order.getS_respective_region_str() + "~" + order.getS_address());
            // Each bind creates a fresh adapter over the order's goods.
            adapter = new GoodsListAdapter(this, order.getGoods());
            goodsList.setAdapter(adapter);

            creatorText.setText(this.order.getCreator_name());
            // The long literal makes the product a long, so it cannot overflow int; create_time is
            // treated as seconds, e.g. 1500000000 becomes 1500000000000 milliseconds before
            // formatting.
            createTimeText.setText(DateFormatter.getInstance().formatDateTime(order.getCreate_time() * 1000l));

            markText.setText(this.order.getMark());
        }

    }


    @Override
    public EmptyPresenter getPresenter() {
        // Returns a new EmptyPresenter on every call.
        return new EmptyPresenter();
    }

    @Override
    public EmptyApi getModel() {
        // Returns a new EmptyApiImpl on every call.
        return new EmptyApiImpl();
    }

    @Override
    public void onDetailsReceived(WaybillDetailsBean bean) {
        // 单据信息
        if (bean != null && isActivityRunning(OrderDetailActivity.class.getName())) {
            // runOnUiThread makes the dialog task run on the main thread whichever thread calls
            // this; a null bean or a stopped activity shows nothing.
            runOnUiThread(new ShowOrderDetailDialogTask(this, bean));
        }
    }

    @Override
    public BasicView getView() {
        // The activity serves as its own BasicView.
        return this;
    }


}
