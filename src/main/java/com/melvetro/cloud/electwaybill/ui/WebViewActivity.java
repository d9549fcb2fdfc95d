/*
 * Shows a waybill form in an X5 web view loaded from a local asset page, then fills the form by
 * calling the page's JavaScript setValue with a positional, single-quoted argument list. The
 * transportType extra picks the mode. When it is empty, seaport.html loads and loadAirTables
 * answers through showAirTable, then fillWebPage, then ScriptLoadTask. Otherwise transport.html
 * loads and loadTable answers through onSendTable and fillTransportForm. The presenter drives the
 * loading panel, and the submit button appears only in air-table mode, two seconds after loading
 * ends.
 */
package com.melvetro.cloud.electwaybill.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melvetro.cloud.electwaybill.R;
import com.melvetro.cloud.electwaybill.bean.AirTableBean;
import com.melvetro.cloud.electwaybill.bean.TableBean;
import com.melvetro.cloud.electwaybill.bean.TableGoods;
import com.melvetro.cloud.electwaybill.bean.TableOrderBean;
import com.melvetro.cloud.electwaybill.bean.WaybillDetailsBean;
import com.melvetro.cloud.electwaybill.listener.TableSendView;
import com.melvetro.cloud.electwaybill.marker.AirTableApi;
import com.melvetro.cloud.electwaybill.marker.AirTableApiImpl;
import com.melvetro.cloud.electwaybill.presenter.TablePresenter2;
import com.melvetro.cloud.electwaybill.request.BaseModel;
import com.melvetro.cloud.electwaybill.utils.AppUtils;
import com.melvetro.cloud.electwaybill.utils.DateFormatter;
import com.melvetro.cloud.electwaybill.utils.IntentHelper;
import com.melvetro.cloud.electwaybill.utils.SharedPreferencesHelper;
import com.melvetro.cloud.electwaybill.utils.StringUtils;
import com.melvetro.cloud.electwaybill.utils.X5WebView;

import java.util.ArrayList;
import java.util.List;

public class WebViewActivity extends BaseMvpActivity<AirTableApi, TableSendView, TablePresenter2>
        implements View.OnClickListener, TableSendView {

    private TextView titleView;
    private Toolbar toolbar;
    private LinearLayout footerLayout;
    private RelativeLayout contentLayout;
    private ImageView loadingIcon;
    private ImageView backButton;
    private ImageView closeButton;
    /**
     * Package-private so ShowButtonTask can reveal it; pressing it submits the current air table.
     */
    Button actionButton;
    /**
     * Shown while the presenter loads and hidden by ShowButtonTask; the field is package-private
     * for that reason.
     */
    LinearLayout loadingLayout;
    /**
     * Package-private for ScriptLoadTask; set to null in onDestroy, which is why the click, key
     * and intent handlers check for null.
     */
    X5WebView webView;
    private Intent intent;

    private int waybillId;
    /**
     * Read from the intent under TransTaskActivity.orderIdsKey; null or empty selects the
     * air-table page, and any other value is passed to loadTable.
     */
    String transportType;
    private TableBean transTable;
    /**
     * After onSendTable this list always holds exactly one order, which fillTransportForm reads as
     * element 0.
     */
    private List<TableOrderBean> orders;
    /**
     * Starts as the object handed over through IntentHelper and is replaced by the server's copy
     * in showAirTable.
     */
    private AirTableBean airTable;
    private Animation rotateAnimation;
    /**
     * Written by fillWebPage and read later by ScriptLoadTask; it has no outer quotes, because the
     * task adds them.
     */
    String scriptArgs;
    /**
     * Built in initViews on the thread running onCreate, so posted tasks run on the UI thread.
     */
    private Handler handler;


    /**
     * Has to run before initViews, because initViews starts this animation on the loading icon.
     */
    private void initAnimation() {
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_270);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);
    }



    /**
     * waybillId is -1 when the intent carries no WAYBILL_ID, and it is only used in the transport
     * branch.
     */
    private void loadWaybill() {
        if (StringUtils.isEmpty(this.transportType)) {
            this.presenter.loadAirTables(isNetworkAvailable(), this);
        } else {
            this.presenter.loadTable(isNetworkAvailable(), this, this.waybillId, this.transportType);
        }
    }


    /**
     * Build.VERSION.SDK is a string and gets parsed here; any exception is swallowed, which leaves
     * the window flags unchanged.
     */
    private void enableHardwareAcceleration() {
        try {
            if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds the air-table argument list; every text field passes through nullToEmpty so missing
     * values become empty strings, and regions join their two parts with "~".
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void fillWebPage() {
        String waybillNo = nullToEmpty(this.airTable.getWaybillNo());
        String carriageUnit = nullToEmpty(this.airTable.getCarriageUnit());
        String carriageLicenceNo = nullToEmpty(this.airTable.getCarriageLicenceNo());
        String carriageMobile = nullToEmpty(this.airTable.getCarriageMobile());
        String mainLicence = nullToEmpty(this.airTable.getMainLicence());
        String trailerLicence = nullToEmpty(this.airTable.getTrailerLicence());
        String mainRoadLicence = nullToEmpty(this.airTable.getMainRoadLicence());
        String trailerRoadLicence = nullToEmpty(this.airTable.getTrailerRoadLicence());
        String driverName = nullToEmpty(this.airTable.getDriverName());
        String driverCertificate = nullToEmpty(this.airTable.getDriverCertificate());
        String driverMobile = nullToEmpty(this.airTable.getDriverMobile());
        String emptyUse = nullToEmpty(this.airTable.getEmptyauseStr());
        String departTime = nullToEmpty(this.airTable.getRoutePredictDepartTimeStr());
        String senderRegion = nullToEmpty(this.airTable.getSrespectiveRegionStr()) + "~" + nullToEmpty(this.airTable.getSaddress());
        String receiverRegion = nullToEmpty(this.airTable.getRrespectiveRegionStr()) + "~" + nullToEmpty(this.airTable.getRaddress());
        String creatorName = nullToEmpty(this.airTable.getCreatorName());
        String createTime = nullToEmpty(this.airTable.getCreateTimeStr());

        // Example: a 1920 px screen, a 60 px status bar and 63 dp at density 3 (189 px) give
        // 1920-60-189 = 1671, sent as "1671px".
        int screenHeight = (AppUtils.getScreenHeight(this)
                - AppUtils.getStatusBarHeight(this))
                - AppUtils.dp2px(this, 63.0f);

        // Fields are joined with "','" so that ScriptLoadTask produces
        // setValue('a','b',…,'966px','1671px'). The order is positional and must match the page's
        // setValue. Here width comes before height, while fillTransportForm sends height first.
        this.scriptArgs = escapeJs(waybillNo) + "','"
                + escapeJs(carriageUnit) + "','"
                + escapeJs(carriageLicenceNo) + "','"
                + escapeJs(carriageMobile) + "','"
                + escapeJs(mainLicence) + "','"
                + escapeJs(trailerLicence) + "','"
                + escapeJs(mainRoadLicence) + "','"
                + escapeJs(trailerRoadLicence) + "','"
                + escapeJs(driverName) + "','"
                + escapeJs(driverCertificate) + "','"
                + escapeJs(driverMobile) + "','"
                + escapeJs(emptyUse) + "','"
                + escapeJs(departTime) + "','"
                + escapeJs(senderRegion) + "','"
                + escapeJs(receiverRegion) + "','"
                + escapeJs(creatorName) + "','"
                + escapeJs(createTime) + "','"
                + (AppUtils.getScreenWidth(this) -
                AppUtils.dp2px(this, 38f)) + "px','"
                + screenHeight + "px";

        // The call is posted to the web view rather than run directly, so it runs after the
        // current UI work finishes.
        this.webView.post(new ScriptLoadTask(this));
    }


    /**
     * Depends on onCreate order: setContentView, then transportType read from the intent, then
     * initAnimation, because this method starts the animation and picks the asset page from
     * transportType.
     */
    public void initViews() {
        this.loadingLayout = findViewById(R.id.ll_loading);
        this.loadingIcon = findViewById(R.id.iv_loading);
        this.footerLayout = findViewById(R.id.footer_button_layout);
        this.contentLayout = findViewById(R.id.layout);
        enableHardwareAcceleration();
        // Registers this activity as the static listener of X5WebView.
        X5WebView.setWebviewListener(this);
        this.toolbar = findViewById(R.id.toolbar);
        this.backButton = findViewById(R.id.button_back);
        this.closeButton = findViewById(R.id.button_close);
        this.toolbar.setTitleTextColor(Color.WHITE);
        this.titleView = findViewById(R.id.toobar_title);
        this.webView = findViewById(R.id.webview);
        this.actionButton = findViewById(R.id.button_action);
        this.loadingIcon.startAnimation(this.rotateAnimation);
        this.backButton.setOnClickListener(this);
        this.closeButton.setOnClickListener(this);
        this.actionButton.setOnClickListener(this);
        this.handler = new Handler();
        setSupportActionBar(this.toolbar);
        if (StringUtils.isEmpty(this.transportType)) {
            this.webView.loadUrl("file:///android_asset/seaport.html");
        } else {
            this.webView.loadUrl("file:///android_asset/transport.html");
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored whenever AppUtils.isClickAllowed returns false.
        if (AppUtils.isClickAllowed()) {
            if (v.getId() == R.id.button_back) {
                // Back steps through web history first and closes the screen only when no history
                // is left.
                if (this.webView == null || !this.webView.canGoBack()) {
                    finish();
                    overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                } else {
                    this.webView.goBack();
                }
            } else if (v.getId() == R.id.button_close) {
                finish();
                overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
            } else if (v.getId() == R.id.button_action) {
                // The action button is only made visible in air-table mode, so this submits the id
                // of the air table that was loaded.
                this.presenter.submitTable(isNetworkAvailable(), this, this.airTable.getId());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        this.intent = getIntent();
        // These values have to be read before initViews and loadWaybill, which both branch on
        // them.
        this.transportType = this.intent.getStringExtra(TransTaskActivity.orderIdsKey);
        this.waybillId = this.intent.getIntExtra("WAYBILL_ID", -1);
        this.airTable = (AirTableBean) IntentHelper.getInstance().getOpenActivity(this);
        initAnimation();
        initViews();
        loadWaybill();
    }


    @Override
    public void onDestroy() {
        // The web view is detached from its parent before destroy, and the field is set to null so
        // later null checks skip it. Nothing here runs when the web view is already gone or
        // detached.
        if (this.webView != null && this.webView.getParent() != null) {
            ((ViewGroup) this.webView.getParent()).removeView(this.webView);
            this.webView.destroy();
            this.webView = null;
            ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        }
        super.onDestroy();
    }

    @Override
    public void onError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with history: go back and consume the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && this.webView != null && this.webView.canGoBack()) {
            this.webView.goBack();
            return true;
        } else if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        } else {
            // Back with no history finishes with the zoom transition, but still reports the key as
            // unhandled.
            finish();
            overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
            return false;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only intents that carry a data URI are acted on, and the page loaded comes from the
        // "url" extra rather than from that URI.
        if (intent != null && this.webView != null && intent.getData() != null) {
            this.webView.loadUrl(intent.getExtras().getString("url"));
        }
    }

    /**
     * Needs transTable and orders set by onSendTable, and reads only the first order. Values go to
     * escapeJs, which turns a null argument into an empty string.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void fillTransportForm(String standardWaybillNo) {
        String waybillNo = this.transTable.getWaybillNo();
        String consignerName = this.orders.get(0).getC_unit();
        String receiverUnit = this.orders.get(0).getR_unit();
        String consignerMobile = this.orders.get(0).getC_mophone();
        String receiverMobile = this.orders.get(0).getR_mophone();
        String senderUnit = this.orders.get(0).getS_unit();
        String departTime = this.transTable.getRoutePredictDepartTimeStr();
        String senderMobile = this.orders.get(0).getS_mophone();
        String senderRegion = this.orders.get(0).getS_respective_region_str() + "~" + this.orders.get(0).getS_address();
        String receiverRegion = this.orders.get(0).getRespective_region_str() + "~" + this.orders.get(0).getR_address();
        String carriageUnit = this.transTable.getCarriageUnit();
        String carriageMobile = this.transTable.getCarriageMobile();
        String carriageNo = this.transTable.getCarriageLicenceNo();
        String mainLicence = this.transTable.getMainLicence() + "(" + this.transTable.getMainLicenceColor() +
                ")";
        String trailerLicence = this.transTable.getTrailerLicence();
        String mainRoadLicence = this.transTable.getMainRoadLicence();
        String trailerRoadLicence = this.transTable.getTrailerRoadLicence();
        String mainVolumeNo = this.transTable.getMainTankNo();
        String mainVolume = this.transTable.getMainTankCubage();
        String driverName = this.transTable.getDriverName();
        String escortName = this.transTable.getEscortName();
        String driverCertificate = this.transTable.getDriverCertificate();
        String escortCertificate = this.transTable.getEscortCertificate();
        String driverMobile = this.transTable.getDriverMobile();
        String escortMobile = this.transTable.getEscortMobile();
        String goods = formatGoodsList(this.orders.get(0).getGoods());
        StringBuilder builder = new StringBuilder();
        // Remarks are split on blank lines, and each part ends with <br/>; for example "a\n\nb"
        // becomes "a<br/>b<br/>", and a missing remark becomes a single "<br/>".
        for (String s : nullToEmpty(this.transTable.getRemark()).split("\\n\\n")) {
            builder.append(s).append("<br/>");
        }
        String adviser = "调度人：" + this.transTable.getCreatorName();
        // Creation time is in seconds. Multiplying by 1000L keeps the arithmetic in long:
        // 1,600,000,000 × 1000 would overflow an int.
        String transDate = "调度日期：" +
                DateFormatter.getInstance().formatDateTime(this.transTable.getCreateTime() * 1000L);
        // Unlike fillWebPage, this height does not subtract 63 dp.
        int screenHeight = (AppUtils.getScreenHeight(this)
                - AppUtils.getStatusBarHeight(this));
        // Positional list for transport.html's setValue. It ends with height, width, and then the
        // city delivery flag, which arrives in the page as the quoted string 'true' or 'false'.
        String jsPayload =
                escapeJs(waybillNo) + "','"
                        + escapeJs(consignerName) + "','"
                        + escapeJs(receiverUnit) + "','"
                        + escapeJs(receiverMobile) + "','"
                        + escapeJs(consignerMobile) + "','"
                        + escapeJs(senderUnit) + "','"
                        + escapeJs(departTime) + "','"
                        + escapeJs(senderMobile) + "','"
                        + escapeJs(senderRegion) + "','"
                        + escapeJs(receiverRegion) + "','"
                        + escapeJs(carriageUnit) + "','"
                        + escapeJs(carriageMobile) + "','"
                        + escapeJs(carriageNo) + "','"
                        + escapeJs(mainLicence) + "','"
                        + escapeJs(trailerLicence) + "','"
                        + escapeJs(mainRoadLicence) + "','"
                        + escapeJs(trailerRoadLicence) + "','"
                        + escapeJs(mainVolumeNo) + "','"
                        + escapeJs(mainVolume) + "','"
                        + escapeJs(driverName) + "','"
                        + escapeJs(escortName) + "','"
                        + escapeJs(driverCertificate) + "','"
                        + escapeJs(escortCertificate) + "','"
                        + escapeJs(driverMobile) + "','"
                        + escapeJs(escortMobile) + "','"
                        + escapeJs(goods) + "','"
                        + escapeJs(builder) + "','"
                        + escapeJs(adviser) + "','"
                        + escapeJs(transDate) + "','"
                        + escapeJs(standardWaybillNo) + "','"
                        + screenHeight + "px','"
                        + (AppUtils.getScreenWidth(this) - AppUtils.dp2px(this, 38f)) + "px','"
                        + isNonZero(this.transTable.getCityDeliveryFlag());
        // Runs immediately instead of being posted the way the air-table script is.
        this.webView.loadUrl("javascript:setValue('" + jsPayload + "')");
    }

    @Override
    public void onSendTable(TableBean table, TableOrderBean order, String standardWaybillNo) {
        // A null table or order is ignored and leaves any earlier form data in place.
        if (!(table == null || order == null)) {
            this.transTable = table;
            // The list is reused and cleared, so it never holds more than the latest order.
            if (this.orders == null) {
                this.orders = new ArrayList<>();
            } else {
                this.orders.clear();
            }
            this.orders.add(order);
            fillTransportForm(standardWaybillNo);
        }
    }


    @Override
    public void onSendResult(BaseModel res) {
        showToast(res.getMessage());
        finish();
        overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
    }

    @Override
    public void showSendError(String error) {
        // Errors are shown in the toolbar title rather than in a toast.
        this.titleView.setText(error);
    }

    @Override
    public void onDetailsReceived(WaybillDetailsBean waybill) {
    }

    @Override
    public AirTableApi getModel() {
        return new AirTableApiImpl();
    }

    @Override
    public void showAirTable(BaseModel<AirTableBean> response) {
        // With no data, the server message is shown and the screen closes, because the form has
        // nothing to fill.
        if (response.getData() != null) {
            this.airTable = response.getData();
            fillWebPage();
            return;
        }
        showToast(response.getMessage());
        finish();
        overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
    }

    @Override
    public TableSendView getView() {
        return this;
    }

    @Override
    public TablePresenter2 getPresenter() {
        return new TablePresenter2();
    }

    /**
     * Any value that StringUtils.isEmpty accepts is normalised to "", and everything else is
     * returned unchanged.
     */
    private String nullToEmpty(String input) {
        return StringUtils.isEmpty(input) ? "" : input;
    }

    private static String escapeJs(Object value) {
        String s = value == null ? "" : String.valueOf(value);
        StringBuilder out = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\') {
                out.append("\\\\");
            } else if (c == '\'') {
                out.append("\\'");
            } else if (c == '"') {
                out.append("\\\"");
            } else if (c < 0x20 || c == '%' || c == 0x2028 || c == 0x2029) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    /**
     * Clears the stored login flag before opening the login screen and finishing this one, so the
     * app treats the user as logged out.
     */
    @Override
    public void onPageTokenExpired() {
        SharedPreferencesHelper.putValue(this, HomeActivity.KEY_IS_LOGIN, false);
        IntentHelper.getInstance().startActivityAndFinish(this, LoginActivity.class);
    }

    @Override
    public void goToLoginPage() {
        // Does the same as onPageTokenExpired.
        SharedPreferencesHelper.putValue(this, HomeActivity.KEY_IS_LOGIN, false);
        IntentHelper.getInstance().startActivityAndFinish(this, LoginActivity.class);
    }

    @Override
    public void showLoadingPanel(boolean loading) {
        // The panel appears at once, but hiding it waits 2000 ms through ShowButtonTask, which
        // also decides whether the submit button shows.
        if (loading) {
            this.loadingLayout.setVisibility(View.VISIBLE);
        } else {
            this.handler.postDelayed(new ShowButtonTask(this), 2000);
        }
    }


    /**
     * One goods line: number, UN number, name, class with subsidiary risk in brackets, packing
     * group, pack specs, then unit and amount, ending in "\n". Separators are full-width commas,
     * except the ASCII comma after the packing group.
     */
    private String formatGoods(int goodNo, TableGoods goods) {
        //编号，UN号码，通用名称，类别（危险项），包装等级，包装类型，单位，数量
        return goodNo + "，"
                + goods.getUnNumber() + "，"
                + goods.getGoodName() + "，"
                + goods.getClassification() + "(" + goods.getSubsidiaryRisk() + ")，"
                + goods.getPackingGroup() + ","
                + goods.getPackSpecs() + "，"
                + formatWeight(goods)
                + "\n";
    }

    /**
     * Goods are numbered from 1 in list order; a null or empty list gives "".
     */
    private String formatGoodsList(List<TableGoods> orderGoods) {
        String goodsStr = "";
        int goodsNo = 0;
        if (orderGoods != null && orderGoods.size() > 0) {
            for (TableGoods goods : orderGoods) {
                goodsNo++;
                goodsStr += formatGoods(goodsNo, goods);
            }
        }
        return goodsStr;
    }


    /**
     * Weight wins whenever it is non-zero: weight unit 0 gives "吨，" and any other unit gives
     * "Kg，". Volume is used only when weight is 0: volume unit 0 gives "升，" and any other unit
     * gives "立方米，". When both are 0 the result is "". Example: weight 2.5, unit 0 and volume 0
     * skip the first three branches and return "吨，2.5".
     */
    private String formatWeight(TableGoods goods) {
        double weight = goods.getWeight();
        double volume = goods.getVolume();
        if (weight != 0 && volume != 0) {
            if (goods.getWeightUnit() == 0) {
                return "吨，" + goods.getWeight();
            }
            return "Kg，" + goods.getWeight();
        } else if (weight == 0 && volume != 0) {
            if (goods.getVolumeUnit() == 0) {
                return "升，" + volume;
            }
            return "立方米，" + volume;
        } else if (weight == 0 || volume != 0) {
            return "";
        } else {
            if (goods.getWeightUnit() == 0) {
                return "吨，" + weight;
            }
            return "Kg，" + weight;
        }
    }


    @Override
    public void showToast(String msg) {
        // Null or empty messages are skipped, so callers can pass server messages without checking
        // them.
        if (!StringUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    private boolean isNonZero(int num) {
        return num != 0;
    }
}
