/*
 * Shows one waybill's details, loaded by id through WaybillDetailsPresenter2, which reports back
 * through this activity's WaybillDetailsView methods. onCreate builds the views, reads the id from
 * the intent and starts the load. showLoading, showDetails, showLoadFailed and onError then update
 * the screen, and tapping the retry layout loads again with the same id. showDetails keeps the
 * first order in orderBean, and onClick later reads that order's coordinates to open a map for the
 * consignor, receiver or sender address. onDetailsReceived posts a
 * ShowWaybillDetailsDialogRunnable to the UI thread, which swaps detailDialog for a new
 * ExpressRouteDialog.
 */
package com.melvetro.cloud.electwaybill.ui.general;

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
import com.melvetro.cloud.electwaybill.listener.WaybillDetailsView;
import com.melvetro.cloud.electwaybill.marker.WaybillDetailsV2Api;
import com.melvetro.cloud.electwaybill.marker.WaybillDetailsV2ApiImpl;
import com.melvetro.cloud.electwaybill.presenter.WaybillDetailsPresenter2;
import com.melvetro.cloud.electwaybill.ui.BaseMvpActivity;
import com.melvetro.cloud.electwaybill.ui.HomeActivity;
import com.melvetro.cloud.electwaybill.ui.LoginActivity;
import com.melvetro.cloud.electwaybill.ui.MapActivity;
import com.melvetro.cloud.electwaybill.ui.QRCodeActivity;
import com.melvetro.cloud.electwaybill.utils.AppUtils;
import com.melvetro.cloud.electwaybill.utils.DateFormatter;
import com.melvetro.cloud.electwaybill.utils.IntentHelper;
import com.melvetro.cloud.electwaybill.utils.SharedPreferencesHelper;
import com.melvetro.cloud.electwaybill.utils.StringUtils;
import com.melvetro.cloud.electwaybill.widget.ExpressRouteDialog;
import com.melvetro.cloud.electwaybill.widget.NoScrollListview;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class GWaybillDetailsActivity extends BaseMvpActivity<WaybillDetailsV2Api, WaybillDetailsView, WaybillDetailsPresenter2> implements WaybillDetailsView, View.OnClickListener {

    private TextView receiverUnitPhoneText, receiverAddressText, senderUnitPhoneText;
    private TextView senderAddressText, startDateLabel, creditCodeLabel, createTimeText;
    private TextView creatorNameText, remarkText;
    private NoScrollListview goodsListView;
    private LinearLayout loadingLayout;
    private RelativeLayout pickLayout;
    private LinearLayout emptyLayout;
    private ImageView loadingImage;
    private Animation rotateAnimation;
    /**
     * Eight optional sections that initViews sets GONE; no code in this class makes them visible
     * again.
     */
    private RelativeLayout hiddenLayoutP, hiddenLayoutQ, hiddenLayoutR;
    private RelativeLayout hiddenLayoutS, hiddenLayoutT, hiddenLayoutU, hiddenLayoutV, hiddenLayoutW;
    /**
     * Goods of every order from the last showDetails call. initViews creates the list once, and
     * each showDetails call refills that same instance.
     */
    private List<GoodsBean> goodsList;
    private GoodsListAdapter goodsAdapter;

    /**
     * First order from the last non-null showDetails call. It is null until then, and onClick
     * checks for that before reading coordinates.
     */
    private OrderBean orderBean;
    /**
     * Last non-null bean shown; it is the parcelable handed to the QR screen.
     */
    private WaybillDetailsBean waybillDetails;
    /**
     * Waybill id from the WAYBILL_ID extra, or 0 when the extra is absent. onCreate loads it, and
     * a retry tap loads it again.
     */
    private int waybillId;
    /**
     * Package-private so that ShowWaybillDetailsDialogRunnable can dismiss and replace it.
     */
    ExpressRouteDialog detailDialog;

    private TextView titleText, cityDeliveryText;
    private Button hiddenButton;
    private ImageButton backButton, qrButton;

    private TextView waybillNoText, senderRegionText, departTimeText, receiverRegionText;
    private TextView carriageUnitText, carriageMobileText, carriageLicenceText, mainLicenceText;
    private TextView driverNameText, driverCertificateText;
    private TextView consignorUnitPhoneText, consignorAddressText;

    @Override
    public WaybillDetailsView getView() {
        return this;
    }

    @Override
    public WaybillDetailsPresenter2 getPresenter() {
        return new WaybillDetailsPresenter2();
    }

    @Override
    public WaybillDetailsV2Api getModel() {
        return new WaybillDetailsV2ApiImpl();
    }

    @Override
    public void showDetails(WaybillDetailsBean bean, List<OrderBean> orderBeans) {
        // A null bean leaves every view unchanged, and orderBeans is only read when bean is
        // non-null.
        if (bean != null) {
            // Only the first order fills the party texts and supplies the map coordinates. Later
            // orders contribute only goods.
            orderBean = orderBeans.get(0);
            waybillDetails = bean;

            waybillNoText.setText(bean.getWaybillNo());
            // Region and address are joined with a tilde, so region "A" and address "B" give
            // "A~B".
            senderRegionText.setText(orderBean.getS_respective_region_str() + "~" + orderBean.getS_address());
            // Scales the stored value by 1000 into milliseconds. The 1000L literal makes the
            // multiplication run in long arithmetic, so 1,600,000,000 becomes 1,600,000,000,000
            // without passing through an int.
            departTimeText.setText(DateFormatter.getInstance().formatDateTime(bean.getRoutePredictDepartTime() * 1000L));
            receiverRegionText.setText(orderBean.getRespective_region_str() + "~" + orderBean.getR_address());
            carriageUnitText.setText(bean.getCarriageUnit());
            carriageMobileText.setText(bean.getCarriageMobile());
            carriageLicenceText.setText(bean.getCarriageLicenceNo());
            // Plate, then its colour in parentheses, then the road licence, so "P", "C" and "R"
            // give "P(C),R".
            mainLicenceText.setText(bean.getMainLicence() + "(" + bean.getMainLicenceColor() + ")," + bean.getMainRoadLicence());
            driverNameText.setText(bean.getDriverName() + "," + bean.getDriverMobile());
            driverCertificateText.setText(bean.getDriverCertificate());
            consignorUnitPhoneText.setText(orderBean.getC_unit() + "," + orderBean.getC_phone());
            consignorAddressText.setText(orderBean.getC_address());
            receiverUnitPhoneText.setText(orderBean.getR_unit() + "," + orderBean.getR_phone());
            // Same text as receiverRegionText above. senderAddressText below likewise repeats
            // senderRegionText.
            receiverAddressText.setText(orderBean.getRespective_region_str() + "~" + orderBean.getR_address());
            senderUnitPhoneText.setText(orderBean.getS_unit() + "," + orderBean.getS_phone());
            senderAddressText.setText(orderBean.getS_respective_region_str() + "~" + orderBean.getS_address());

            // Goods from all orders are numbered from 1 in the order they are added. Orders with 2
            // and 3 goods give rows 1 to 5. goodsList is cleared first, so a repeated call lists
            // each good once.
            goodsList.clear();
            for (OrderBean order : orderBeans) {
                for (int index = 0; index < order.getGoods().size(); index++) {
                    GoodsBean goodsBean = order.getGoods().get(index);
                    goodsBean.setNumber(goodsList.size() + 1);
                    goodsList.add(goodsBean);
                }
            }
            // A new adapter is built on each call, over the same goodsList instance.
            goodsAdapter = new GoodsListAdapter(GWaybillDetailsActivity.this, goodsList);
            goodsListView.setAdapter(goodsAdapter);

            creatorNameText.setText(bean.getCreatorName());
            // Same scaling by 1000 into milliseconds as the departure time.
            createTimeText.setText(DateFormatter.getInstance().formatDateTime(bean.getCreateTime() * 1000L));

            // An empty remark shows the default_remark string instead of a blank field.
            if (StringUtils.isEmpty(bean.getRemark())) {
                remarkText.setText(getResources().getString(R.string.default_remark));
            } else {
                remarkText.setText(bean.getRemark());
            }

            // Flag 1 shows the label with the city_delivery icon on its left. Any other value
            // hides it with INVISIBLE, which, unlike GONE, keeps its space in the layout.
            if (bean.getCityDeliveryFlag() == 1) {
                cityDeliveryText.setVisibility(View.VISIBLE);
                Drawable drawable = getResources().getDrawable(R.mipmap.city_delivery);
                cityDeliveryText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            } else {
                cityDeliveryText.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void showLoading(boolean value) {
        // true shows the loading layout, and false removes it from the layout with GONE.
        if (value) {
            loadingLayout.setVisibility(View.VISIBLE);
        } else {
            loadingLayout.setVisibility(View.GONE);
        }
    }

    // Clears the login flag and goes back to the login screen.
    @Override
    public void goToLoginPage() {
        SharedPreferencesHelper.putValue(GWaybillDetailsActivity.this, HomeActivity.KEY_IS_LOGIN, false);
        IntentHelper.getInstance().startActivityAndFinish(GWaybillDetailsActivity.this, LoginActivity.class);
    }

    // Clears the login flag and goes back to the login screen.
    @Override
    public void onPageTokenExpired() {
        SharedPreferencesHelper.putValue(GWaybillDetailsActivity.this, HomeActivity.KEY_IS_LOGIN, false);
        IntentHelper.getInstance().startActivityAndFinish(GWaybillDetailsActivity.this, LoginActivity.class);
    }

    @Override
    public void showLoadFailed() {
        // Toasts no_more_data, keeps loadingLayout visible and hides the empty layout. It also
        // shows pickLayout, so a tap can retry the load.
        showToast(getResources().getString(R.string.no_more_data));
        if (loadingLayout.getVisibility() == View.GONE) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
        pickLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
    }

    @Override
    public void showToast(String message) {
        // Messages that StringUtils.isEmpty rejects are dropped, with no toast.
        if (!StringUtils.isEmpty(message)) {
            Toast.makeText(GWaybillDetailsActivity.this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String message) {
        showToast(message);
    }

    @Override
    public void onClick(View v) {
        // Created for every click, but only the three map branches fill and use it.
        Intent intent = new Intent();
        // The click is acted on only when AppUtils.isClickAllowed() returns true.
        if (AppUtils.isClickAllowed()) {
            if (v.getId() == R.id.btn_back) {
                IntentHelper.getInstance().finishWithAnimation(GWaybillDetailsActivity.this);
            } else if (v.getId() == R.id.btn_qr) {
                // qrButton is set GONE in initViews. waybillDetails stays null until
                // showDetails has run with a non-null bean.
                IntentHelper.getInstance().startActivityWithParcelable(GWaybillDetailsActivity.this, QRCodeActivity.class, waybillDetails);
            } else if (v.getId() == R.id.layout_details_pick) {
                // Retries the load with the id read in onCreate and the current network state.
                presenter.loadWaybillDetails(GWaybillDetailsActivity.this, isNetworkAvailable(), waybillId);
            } else if (v.getId() == R.id.tv_consignorAddress) {
                // orderBean is assigned only in showDetails. The address texts are also filled
                // only there. An empty coordinate string, or no orderBean yet, shows a toast
                // instead of opening the map.
                String clnglat = orderBean == null ? null : orderBean.getC_lnglat();
                if (StringUtils.isEmpty(clnglat)) {
                    Toast.makeText(GWaybillDetailsActivity.this, getResources().getString(R.string.consignor_map_unavailable), Toast.LENGTH_SHORT).show();
                } else {
                    // The coordinate string from the order is passed to MapActivity unchanged. The
                    // title says whose location it is.
                    intent.putExtra(MapActivity.EXTRA_POINT, clnglat);
                    intent.putExtra(MapActivity.EXTRA_TITLE, getResources().getString(R.string.consignor_location));
                    IntentHelper.getInstance().startActivityWithIntent(GWaybillDetailsActivity.this, MapActivity.class, intent);
                }
            } else if (v.getId() == R.id.tv_receiverAddress) {
                // Same checks as the consignor branch, using the receiver's coordinates, message
                // and title.
                String rlnglat = orderBean == null ? null : orderBean.getR_lnglat();
                if (StringUtils.isEmpty(rlnglat)) {
                    Toast.makeText(GWaybillDetailsActivity.this, getResources().getString(R.string.receiver_map_unavailable), Toast.LENGTH_SHORT).show();
                } else {
                    intent.putExtra(MapActivity.EXTRA_TITLE, getResources().getString(R.string.receiver_location));
                    intent.putExtra(MapActivity.EXTRA_POINT, rlnglat);
                    IntentHelper.getInstance().startActivityWithIntent(GWaybillDetailsActivity.this, MapActivity.class, intent);
                }
            } else if (v.getId() == R.id.tv_senderAddress) {
                // Same checks again, using the sender's coordinates, message and title.
                String slnglat = orderBean == null ? null : orderBean.getS_lnglat();
                if (StringUtils.isEmpty(slnglat)) {
                    Toast.makeText(GWaybillDetailsActivity.this, getResources().getString(R.string.sender_map_unavailable), Toast.LENGTH_SHORT).show();
                } else {
                    intent.putExtra(MapActivity.EXTRA_TITLE, getResources().getString(R.string.sender_location));
                    intent.putExtra(MapActivity.EXTRA_POINT, slnglat);
                    IntentHelper.getInstance().startActivityWithIntent(GWaybillDetailsActivity.this, MapActivity.class, intent);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. initAnimation must run before initViews, which starts
        // rotateAnimation. initViews assigns the buttons used for listeners below and
        // creates goodsList before any load.
        super.onCreate(savedInstanceState);

        // Called before setContentView so that the inflated layout uses the translucent theme.
        setTheme(R.style.AppTheme_Translucent_General);
        setContentView(R.layout.activity_general_details);

        initAnimation();
        initViews();
        // An intent without WAYBILL_ID gives 0, and that 0 is still sent to the presenter.
        waybillId = getIntent().getIntExtra("WAYBILL_ID", 0);

        // The load starts before the click listeners below are set. Its outcome reaches this
        // activity through the WaybillDetailsView methods above.
        presenter.loadWaybillDetails(GWaybillDetailsActivity.this, isNetworkAvailable(), waybillId);

        backButton.setOnClickListener(this);
        qrButton.setOnClickListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume so that the analytics library can measure time spent
        // on this screen.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks the presenter to release its RxJava disposables once the screen is destroyed.
        presenter.releaseDisposables();
    }

    /**
     * Binds every view and hides the eight optional sections, the confirm button and the QR
     * button. It also sets the title and two labels to fixed text, starts the spinner and wires
     * the address and retry taps. It must follow initAnimation.
     */
    public void initViews() {
        backButton = findViewById(R.id.btn_back);
        qrButton = findViewById(R.id.btn_qr);
        titleText = findViewById(R.id.title);
        hiddenButton = findViewById(R.id.btn_confirm);

        loadingLayout = findViewById(R.id.layout_loading);
        emptyLayout = findViewById(R.id.layout_details_empty);
        pickLayout = findViewById(R.id.layout_details_pick);
        loadingImage = findViewById(R.id.progress_bar);

        cityDeliveryText = findViewById(R.id.tv_city_delivery);
        waybillNoText = findViewById(R.id.tv_waybillNo);
        senderRegionText = findViewById(R.id.tv_senderRegion);
        departTimeText = findViewById(R.id.tv_departTime);
        receiverRegionText = findViewById(R.id.tv_receiverRegion);
        creatorNameText = findViewById(R.id.tv_creator);
        createTimeText = findViewById(R.id.tv_createTime);
        remarkText = findViewById(R.id.tv_remark);
        carriageUnitText = findViewById(R.id.tv_carriageUnit);
        carriageMobileText = findViewById(R.id.tv_carriageMobile);
        carriageLicenceText = findViewById(R.id.tv_carriageLicenceNo);
        mainLicenceText = findViewById(R.id.tv_mainLicence);
        creditCodeLabel = findViewById(R.id.tv_creditCodeLabel);
        startDateLabel = findViewById(R.id.tv_startDateLabel);
        driverNameText = findViewById(R.id.tv_driverName);
        driverCertificateText = findViewById(R.id.tv_driverCertificate);
        consignorUnitPhoneText = findViewById(R.id.tv_consignorUnit);
        consignorAddressText = findViewById(R.id.tv_consignorAddress);
        receiverUnitPhoneText = findViewById(R.id.tv_receiverUnit);
        receiverAddressText = findViewById(R.id.tv_receiverAddress);
        senderUnitPhoneText = findViewById(R.id.tv_senderUnit);
        senderAddressText = findViewById(R.id.tv_senderAddress);
        goodsListView = findViewById(R.id.listView_goods);

        hiddenLayoutP = findViewById(R.id.layout_details_p);
        hiddenLayoutQ = findViewById(R.id.layout_details_q);
        hiddenLayoutR = findViewById(R.id.layout_details_r);
        hiddenLayoutS = findViewById(R.id.layout_details_s);
        hiddenLayoutT = findViewById(R.id.layout_details_t);
        hiddenLayoutU = findViewById(R.id.layout_details_u);
        hiddenLayoutV = findViewById(R.id.layout_details_v);
        hiddenLayoutW = findViewById(R.id.layout_details_w);

        hiddenLayoutP.setVisibility(View.GONE);
        hiddenLayoutQ.setVisibility(View.GONE);
        hiddenLayoutR.setVisibility(View.GONE);
        hiddenLayoutS.setVisibility(View.GONE);
        hiddenLayoutT.setVisibility(View.GONE);
        hiddenLayoutU.setVisibility(View.GONE);
        hiddenLayoutV.setVisibility(View.GONE);
        hiddenLayoutW.setVisibility(View.GONE);

        hiddenButton.setVisibility(View.GONE);
        qrButton.setVisibility(View.GONE);
        titleText.setText(getResources().getString(R.string.activity_general_order_2));
        creditCodeLabel.setText("社会统一信用代码");
        startDateLabel.setText("起运日期");
        // The spinner turns from the start. showLoading only toggles the visibility of its parent
        // layout.
        loadingImage.startAnimation(rotateAnimation);

        // onClick tells these three taps apart by view id.
        consignorAddressText.setOnClickListener(this);
        receiverAddressText.setOnClickListener(this);
        senderAddressText.setOnClickListener(this);

        pickLayout.setOnClickListener(this);

        // Created last, and before the load that onCreate starts. showDetails clears and refills
        // it.
        goodsList = new ArrayList<>();
    }

    private void initAnimation() {
        // Setting the linear interpolator replaces any interpolator the resource defines, so the
        // spinner turns at a constant speed.
        rotateAnimation = AnimationUtils.loadAnimation(GWaybillDetailsActivity.this, R.anim.progress_rotate);
        rotateAnimation.setInterpolator(new LinearInterpolator());
    }

    @Override
    public void onDetailsReceived(WaybillDetailsBean bean) {
        // Skips null beans, and skips when this activity is not reported as running. runOnUiThread
        // moves the dialog work to the main thread, or runs it at once if already there.
        if (bean != null && isActivityRunning(GWaybillDetailsActivity.class.getName())) {
            runOnUiThread(new ShowWaybillDetailsDialogRunnable(this, bean));
        }
    }
}
