/*
 * Shows the full details of one waybill. onCreate reads WAYBILL_ID from the intent and asks the
 * presenter to load it. Results come back through the WaybillView callbacks here: showWaybill,
 * showLoading, showLoadFailed, onError and the two login callbacks. showWaybill fills the text
 * views from the waybill and its order and keeps both in fields. The address taps then use the
 * order to open MapActivity at the stored coordinates. Tapping the error panel repeats the load
 * with the same id, and onDestroy releases the presenter.
 */
package com.melvetro.cloud.electwaybill.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import com.melvetro.cloud.electwaybill.adapter.GoodsListAdapter;
import com.melvetro.cloud.electwaybill.bean.GoodsBean;
import com.melvetro.cloud.electwaybill.bean.OrderBean;
import com.melvetro.cloud.electwaybill.bean.WaybillDetailsBean;
import com.melvetro.cloud.electwaybill.listener.WaybillView;
import com.melvetro.cloud.electwaybill.marker.WaybillDetailsApi;
import com.melvetro.cloud.electwaybill.marker.WaybillDetailsApiImpl;
import com.melvetro.cloud.electwaybill.presenter.WaybillDetailsPresenter;
import com.melvetro.cloud.electwaybill.utils.AppUtils;
import com.melvetro.cloud.electwaybill.utils.DateFormatter;
import com.melvetro.cloud.electwaybill.utils.IntentHelper;
import com.melvetro.cloud.electwaybill.utils.SharedPreferencesHelper;
import com.melvetro.cloud.electwaybill.utils.StringUtils;
import com.melvetro.cloud.electwaybill.widget.ExpressRouteDialog;
import com.melvetro.cloud.electwaybill.widget.NoScrollListview;

import java.util.ArrayList;
import java.util.List;

public class WaybillDetailsActivity extends BaseMvpActivity<WaybillDetailsApi, WaybillView, WaybillDetailsPresenter> implements WaybillView,
        View.OnClickListener {

    private TextView waybillNoView;
    private TextView cityDeliveryView;
    private TextView senderRegionView;
    private TextView departTimeView;
    private TextView receiverRegionView;
    private TextView departDateLabel;
    private TextView carriageUnitView;
    private TextView carriageMobileView;
    private TextView licenceNoView;
    private TextView mainLicenceView;
    private TextView trailerLicenceView;
    private TextView tankView;
    private TextView driverView;
    private TextView driverCertificateView;
    private TextView escortView;
    private TextView escortCertificateView;
    private TextView consignorView;
    private TextView consignorAddressView;
    private TextView consigneeView;
    private TextView consigneeAddressView;
    private TextView shipperView;
    private TextView shipperAddressView;
    private TextView creatorView;
    private TextView createTimeView;
    private TextView remarkView;

    private LinearLayout contentLayout;
    private LinearLayout progressLayout;
    private ImageView loadingIcon;
    private RelativeLayout errorLayout;

    private NoScrollListview goodsListView;
    private TextView titleView;
    private ImageButton backButton;
    private ImageButton qrButton;
    private Button rightButton;
    private Animation spinAnimation;

    ExpressRouteDialog dialog;

    /**
     * Id from the WAYBILL_ID extra, 0 when absent; the retry tap reuses it.
     */
    private int waybillId;
    /**
     * order and waybillDetails stay null until showWaybill gets a non-null waybill. The address
     * taps check order for null, while the QR tap passes waybillDetails as it is.
     */
    private OrderBean order;
    private WaybillDetailsBean waybillDetails;

    /**
     * Created empty in initViews; showWaybill appends the order's goods to it, numbered from 1.
     */
    private List<GoodsBean> goods;
    private GoodsListAdapter goodsAdapter;

    /**
     * This must run before initViews, which starts spinAnimation on the loading icon. The
     * linear interpolator keeps the spin speed even.
     */
    private void initAnimation() {
        spinAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);
        LinearInterpolator interpolator = new LinearInterpolator();
        spinAnimation.setInterpolator(interpolator);
    }

    /**
     * Clears the stored login flag before opening LoginActivity and finishing this screen, so the
     * app no longer treats the user as logged in.
     */
    @Override
    public void onPageTokenExpired() {
        SharedPreferencesHelper.putValue(this, HomeActivity.KEY_IS_LOGIN, false);
        IntentHelper.getInstance().startActivityAndFinish(this, LoginActivity.class);
    }

    @Override
    public void showLoadFailed() {
        showToast(getResources().getString(R.string.loading_wrong));
        // The content container is made visible again if an earlier showLoading(false) set it to
        // GONE. The error panel then takes the place of the progress panel and can be tapped to
        // retry.
        if (contentLayout.getVisibility() == View.GONE) {
            contentLayout.setVisibility(View.VISIBLE);
        }
        errorLayout.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.GONE);
    }

    /**
     * Binds the views of the already inflated layout and starts the loading spin. It registers
     * taps for the three address views and the error panel, and creates the empty goods list that
     * showWaybill fills.
     */
    public void initViews() {
        backButton = findViewById(R.id.back_button);
        qrButton = findViewById(R.id.more_button);
        titleView = findViewById(R.id.title);
        rightButton = findViewById(R.id.right_button);
        contentLayout = findViewById(R.id.details_content);
        progressLayout = findViewById(R.id.item_progress);
        errorLayout = findViewById(R.id.item_error);
        loadingIcon = findViewById(R.id.item_img);
        cityDeliveryView = findViewById(R.id.city_delivery);
        waybillNoView = findViewById(R.id.code);
        senderRegionView = findViewById(R.id.sender_region);
        departTimeView = findViewById(R.id.depart_time);
        receiverRegionView = findViewById(R.id.receiver_region);
        creatorView = findViewById(R.id.creator);
        createTimeView = findViewById(R.id.create_time);
        remarkView = findViewById(R.id.remark);

        departDateLabel = findViewById(R.id.depart_date_label);
        // The label text is set in code, so it replaces whatever text the layout gives this view.
        departDateLabel.setText("起运日期");
        carriageUnitView = findViewById(R.id.carriage_unit);
        carriageMobileView = findViewById(R.id.carriage_mobile);
        licenceNoView = findViewById(R.id.licence_no);
        mainLicenceView = findViewById(R.id.main_licence);
        trailerLicenceView = findViewById(R.id.trailer_licence);
        tankView = findViewById(R.id.tank);
        driverView = findViewById(R.id.driver);
        driverCertificateView = findViewById(R.id.driver_certificate);

        escortView = findViewById(R.id.escort);
        escortCertificateView = findViewById(R.id.escort_certificate);

        consignorView = findViewById(R.id.consignor);
        consignorAddressView = findViewById(R.id.consignor_address);

        consigneeView = findViewById(R.id.consignee);
        consigneeAddressView = findViewById(R.id.consignee_address);

        shipperView = findViewById(R.id.shipper);
        shipperAddressView = findViewById(R.id.shipper_address);

        goodsListView = findViewById(R.id.goods_listview);

        // The right and QR buttons start hidden; the back and QR listeners are attached later in
        // onCreate.
        rightButton.setVisibility(View.GONE);
        qrButton.setVisibility(View.GONE);

        titleView.setText(getResources().getString(R.string.waybill_details));

        loadingIcon.startAnimation(spinAnimation);

        consignorAddressView.setOnClickListener(this);
        consigneeAddressView.setOnClickListener(this);
        shipperAddressView.setOnClickListener(this);
        errorLayout.setOnClickListener(this);

        goods = new ArrayList<>();
    }

    @Override
    public void onClick(View view) {
        // One Intent is made up front, but only the three address branches fill and use it.
        Intent intent = new Intent();
        if (AppUtils.isClickAllowed()) {
            if (view.getId() == R.id.back_button) {
                IntentHelper.getInstance().finishWithAnimation(this);
            } else if (view.getId() == R.id.more_button) {
                // Passes waybillDetails as it stands, which is null until showWaybill has run.
                IntentHelper.getInstance().startActivityWithParcelable(this, QRCodeActivity.class, waybillDetails);
            } else if (view.getId() == R.id.item_error) {
                // Retry: loads again with the same waybillId and the current network state.
                presenter.loadWaybillDetails(this, isNetworkAvailable(), waybillId);
            } else if (view.getId() == R.id.consignor_address) {

                // The consignor point is the stored order's c_lnglat. With no order yet, or an
                // empty value, a toast is shown instead of the map.
                String location = order == null ? null : order.getC_lnglat();

                if (!StringUtils.isEmpty(location)) {
                    intent.putExtra(MapActivity.EXTRA_POINT, location);
                    intent.putExtra(MapActivity.EXTRA_TITLE, getResources().getString(R.string.consignor_address));
                    IntentHelper.getInstance().startActivityWithIntent(this, MapActivity.class, intent);
                } else {
                    Toast.makeText(this, getResources().getString(R.string.consignor_locating_failed), Toast.LENGTH_SHORT).show();
                }
            } else if (view.getId() == R.id.consignee_address) {
                // Same pattern for the consignee, using the order's r_lnglat.
                String location = order == null ? null : order.getR_lnglat();

                if (!StringUtils.isEmpty(location)) {
                    intent.putExtra(MapActivity.EXTRA_TITLE, getResources().getString(R.string.consigee_address));
                    intent.putExtra(MapActivity.EXTRA_POINT, location);
                    IntentHelper.getInstance().startActivityWithIntent(this, MapActivity.class, intent);
                } else {
                    Toast.makeText(this, getResources().getString(R.string.consignee_locating_failed), Toast.LENGTH_SHORT).show();
                }
            } else if (view.getId() == R.id.shipper_address) {
                // Same pattern for the shipper, using the order's s_lnglat.
                String location = order == null ? null : order.getS_lnglat();

                if (!StringUtils.isEmpty(location)) {
                    intent.putExtra(MapActivity.EXTRA_TITLE, getResources().getString(R.string.shipper_address));
                    intent.putExtra(MapActivity.EXTRA_POINT, location);
                    IntentHelper.getInstance().startActivityWithIntent(this, MapActivity.class, intent);
                } else {
                    Toast.makeText(this, getResources().getString(R.string.shipper_locating_failed), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is set before setContentView so the inflated layout uses it.
        setTheme(R.style.AppTheme);
        setContentView(R.layout.activity_waybill_details);

        // initAnimation must come first, because initViews starts spinAnimation on the loading
        // icon.
        initAnimation();
        initViews();

        // A missing extra yields id 0, which is still sent to the presenter.
        waybillId = getIntent().getIntExtra("WAYBILL_ID", 0);

        // The load starts only after initViews, so callbacks that arrive find the views bound.
        presenter.loadWaybillDetails(this, isNetworkAvailable(), waybillId);

        // These listeners can only be set after initViews has bound the buttons.
        backButton.setOnClickListener(this);
        qrButton.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        presenter.release();
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
    }

    @Override
    public WaybillDetailsPresenter getPresenter() {
        return new WaybillDetailsPresenter();
    }

    @Override
    public WaybillDetailsApi getModel() {
        return new WaybillDetailsApiImpl();
    }

    /**
     * Does nothing for a null waybill; otherwise orderBean is used throughout and must be
     * non-null.
     */
    @Override
    public void showWaybill(WaybillDetailsBean waybill, OrderBean orderBean) {
        if (waybill != null) {
            this.order = orderBean;
            this.waybillDetails = waybill;
            waybillNoView.setText(waybill.getWaybillNo());
            // Region and address join with ~, so region A and address B show as A~B. The same
            // sender text is reused for the shipper address below, and the receiver text for the
            // consignee address.
            senderRegionView.setText(orderBean.getS_respective_region_str() + "~" + orderBean.getS_address());
            // The bean's time is multiplied by 1000L to give milliseconds, so 1600000000 becomes
            // 1600000000000; the long literal makes the product long so it does not overflow int.
            departTimeView.setText(DateFormatter.getInstance().formatDateTime(waybill.getRoutePredictDepartTime() * 1000L));
            receiverRegionView.setText(orderBean.getRespective_region_str() + "~" + orderBean.getR_address());
            carriageUnitView.setText(waybill.getCarriageUnit());
            carriageMobileView.setText(waybill.getCarriageMobile());
            licenceNoView.setText(waybill.getCarriageLicenceNo());
            // Each licence line reads plate(colour),road licence; with plain string concatenation
            // a null part prints as "null".
            mainLicenceView.setText(waybill.getMainLicence() + "(" + waybill.getMainLicenceColor() + ")," + waybill.getMainRoadLicence());
            trailerLicenceView.setText(waybill.getTrailerLicence() + "(" + waybill.getTrailerLicenceColor() + ")," + waybill.getTrailerRoadLicence());
            tankView.setText(waybill.getMainTankNo() + "," + waybill.getMainTankCubage());
            driverView.setText(waybill.getDriverName() + "," + waybill.getDriverMobile());
            driverCertificateView.setText(waybill.getDriverCertificate());
            escortView.setText(waybill.getEscortName() + "," + waybill.getEscortMobile());
            escortCertificateView.setText(waybill.getEscortCertificate());
            consignorView.setText(orderBean.getC_unit() + "," + orderBean.getC_phone());
            consignorAddressView.setText(orderBean.getC_address());
            consigneeView.setText(orderBean.getR_unit() + "," + orderBean.getR_phone());
            consigneeAddressView.setText(orderBean.getRespective_region_str() + "~" + orderBean.getR_address());
            shipperView.setText(orderBean.getS_unit() + "," + orderBean.getS_phone());
            shipperAddressView.setText(orderBean.getS_respective_region_str() + "~" + orderBean.getS_address());

            // Items are numbered in order from 1, so three goods get 1, 2 and 3, and are added to
            // the goods list; getGoods() must not return null.
            for (int i = 0; i < orderBean.getGoods().size(); i++) {
                GoodsBean goodsItem = orderBean.getGoods().get(i);
                goodsItem.setNumber(i + 1);
                goods.add(goodsItem);
            }

            // The adapter is built after the loop, so it starts with the filled list.
            goodsAdapter = new GoodsListAdapter(this, goods);
            goodsListView.setAdapter(goodsAdapter);

            creatorView.setText(waybill.getCreatorName());
            createTimeView.setText(DateFormatter.getInstance().formatDateTime(waybill.getCreateTime() * 1000L));

            // An empty remark shows the no_remark string instead of a blank.
            if (StringUtils.isEmpty(waybill.getRemark())) {
                remarkView.setText(getResources().getString(R.string.no_remark));
            } else {
                remarkView.setText(waybill.getRemark());
            }
            // Only a flag of exactly 1 shows the city-delivery label with its green icon on the
            // left. Any other value makes it INVISIBLE, so it keeps its space in the layout.
            if (waybill.getCityDeliveryFlag() == 1) {
                cityDeliveryView.setVisibility(View.VISIBLE);
                Drawable centreIcon = getResources().getDrawable(R.mipmap.small_city_delivery_green);
                cityDeliveryView.setCompoundDrawablesWithIntrinsicBounds(centreIcon, null, null, null);
            } else {
                cityDeliveryView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Same steps as onPageTokenExpired: the login flag is cleared, then LoginActivity opens and
     * this screen finishes.
     */
    @Override
    public void goToLoginPage() {
        SharedPreferencesHelper.putValue(this, HomeActivity.KEY_IS_LOGIN, false);
        IntentHelper.getInstance().startActivityAndFinish(this, LoginActivity.class);
    }

    @Override
    public void showToast(String msg) {
        // Empty messages are skipped, so callers such as showLoadFailed and onError can pass their
        // text straight through.
        if (!StringUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoading(boolean loading) {
        // true shows the content container and false sets it to GONE, which is the state that
        // showLoadFailed checks for.
        if (loading) {
            contentLayout.setVisibility(View.VISIBLE);
        } else {
            contentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDetailsReceived(WaybillDetailsBean bean) {
        // Same guard as in TransTaskActivity: a null bean, or a callback while this activity is
        // not running, is ignored. Otherwise the bean goes to WaybillDetailsDialogTask on the UI
        // thread.
        if (bean != null && isActivityRunning(WaybillDetailsActivity.class.getName())) {
            runOnUiThread(new WaybillDetailsDialogTask(this, bean));
        }
    }

    @Override
    public WaybillView getView() {
        return this;
    }
}
