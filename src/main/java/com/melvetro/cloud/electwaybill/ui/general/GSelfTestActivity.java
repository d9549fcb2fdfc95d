/*
 * Runs a self check for the transport task handed over by the launching intent. With IS_EDIT false
 * it asks SelfTestPresenter for check data by task id; with IS_EDIT true it asks for the stored
 * result by waybill number, and both callbacks turn four check values into list rows through
 * fillCheckList. The pass and reject buttons send the task, the loaded result and the user info
 * stored in shared preferences to submitSelfTest with status "4" or "5". onSubmitted then posts a
 * status message on RxBus event 1000, returns RESULT_OK with the original INDEX and closes. When
 * loading fails, a retry area appears, and clicking it repeats the same load onCreate chose.
 */
package com.melvetro.cloud.electwaybill.ui.general;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melvetro.cloud.electwaybill.R;
import com.melvetro.cloud.electwaybill.adapter.SelfTestListAdapter;
import com.melvetro.cloud.electwaybill.bean.SelfTestBean;
import com.melvetro.cloud.electwaybill.bean.SelfTestListBean;
import com.melvetro.cloud.electwaybill.bean.SelfTestResultBean;
import com.melvetro.cloud.electwaybill.bean.TransTaskBean;
import com.melvetro.cloud.electwaybill.bean.WaybillDetailsBean;
import com.melvetro.cloud.electwaybill.listener.SelfTestView;
import com.melvetro.cloud.electwaybill.marker.SelfTestV2Api;
import com.melvetro.cloud.electwaybill.marker.SelfTestV2ApiImpl;
import com.melvetro.cloud.electwaybill.presenter.SelfTestPresenter;
import com.melvetro.cloud.electwaybill.ui.BaseMvpActivity;
import com.melvetro.cloud.electwaybill.ui.HomeActivity;
import com.melvetro.cloud.electwaybill.ui.LoginActivity;
import com.melvetro.cloud.electwaybill.utils.AppUtils;
import com.melvetro.cloud.electwaybill.utils.DateFormatter;
import com.melvetro.cloud.electwaybill.utils.IntentHelper;
import com.melvetro.cloud.electwaybill.utils.RxBus;
import com.melvetro.cloud.electwaybill.utils.SharedPreferencesHelper;
import com.melvetro.cloud.electwaybill.utils.StringUtils;
import com.melvetro.cloud.electwaybill.widget.ExpressRouteDialog;
import com.melvetro.cloud.electwaybill.widget.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 自检
 */
public class GSelfTestActivity extends BaseMvpActivity<SelfTestV2Api, SelfTestView, SelfTestPresenter> implements SelfTestView, View.OnClickListener {

    /**
     * Submit progress only, driven by showSubmitLoading; the load state uses resultLayout and
     * progressLayout instead.
     */
    private LoadingDialog loadingDialog;

    /**
     * Hidden in view mode by initFormVisibility.
     */
    private LinearLayout formLayout;

    /**
     * Loading and retry container; hidden at start, then shown by showLoading(true) and
     * showLoadFailed.
     */
    private LinearLayout resultLayout;

    private RelativeLayout actionLayout; // 重新加载

    private RelativeLayout hintLayout;

    private LinearLayout progressLayout; // 数据加载布局

    private ImageView loadingIcon; // 加载图片显示

    private Animation rotateAnimation; // 动画效果

    private TransTaskBean transTask; // 当前运输任务
    private SelfTestBean selfTestInfo; // 自检信息
    private SelfTestResultBean selfTestResult; // 自检结果信息

    /**
     * Read in fillTransInfo; submits split it on commas and parse the second part as an integer.
     */
    private String userInfo; // 用户信息

    /**
     * Carries the INDEX extra received at start, returned unchanged with RESULT_OK.
     */
    private Intent resultIntent; // 用于返回值携带数据
    ExpressRouteDialog detailDialog;

    private ListView listView;

    /**
     * Created once in initViews; each fillCheckList call appends four rows and nothing here clears
     * it.
     */
    private List<SelfTestListBean> itemList;
    private SelfTestListAdapter itemAdapter;

    private TextView titleView;

    private Button confirmButton;

    private ImageButton backButton;

    private EditText remarkInput;

    private TextView remarkLabel;

    private TextView waybillNoText;

    private TextView mainLicenceText;

    private TextView driverNameText;

    private TextView escortNameText;

    private TextView userNameText;

    private TextView timeText;

    private TextView remarkText;

    private TextView checkerLabel;

    private TextView timeLabel;

    /**
     * Made visible only when the loaded result's system inspection result is 1; otherwise it keeps
     * the visibility set by the layout.
     */
    private Button passButton;

    private Button rejectButton;

    // --------------------------------变量-----------------------------------

    /**
     * 是否编辑
     */
    private boolean isEdit = false;

    /**
     * INDEX extra, -1 when absent; only echoed back through resultIntent.
     */
    private int itemIndex = -1;

    /**
     * 动画效果
     */
    private void initAnimation() {
        // The linear interpolator keeps the rotation at a constant speed; the animation is started
        // on loadingIcon in initViews.
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_animation);
        rotateAnimation.setInterpolator(new LinearInterpolator());
    }

    /**
     * 输入运单数据
     */
    private void fillTransInfo() {
        // With no task, nothing is filled and userInfo stays null.
        if (transTask != null) {
            waybillNoText.setText(transTask.getWaybill_no());

            mainLicenceText.setText(transTask.getMain_licence());
            driverNameText.setText(transTask.getDriver_name());
            escortNameText.setText(transTask.getEscort_name());

            // userInfo must be set here before a pass or reject click, because both submits split
            // it.
            userInfo = (String) SharedPreferencesHelper.getValue(this, "USER_INFO", "");
            userNameText.setText((String) SharedPreferencesHelper.getValue(this, "nickName", ""));
            // Shows the device time at the moment the screen opens, formatted by DateFormatter.
            timeText.setText(DateFormatter.getInstance().formatDateTime(System.currentTimeMillis()));
            remarkText.setText(transTask.getRemark());
        }
    }

    private void initFormVisibility() {
        // View mode hides the remark input and the form; edit mode hides the read-only remark
        // label instead.
        if (!isEdit) {
            remarkInput.setVisibility(View.GONE);
            formLayout.setVisibility(View.GONE);
        } else {
            remarkLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageTokenExpired() {
        // Clears the login flag before replacing this screen with the login screen.
        SharedPreferencesHelper.putValue(this, HomeActivity.KEY_IS_LOGIN, false);
        IntentHelper.getInstance().startActivityAndFinish(this, LoginActivity.class);
    }

    @Override
    public void showLoadFailed() {
        // If neither the check data nor the result has arrived, the retry area is revealed and the
        // progress view hidden; once either has loaded, only the toast appears. Both branches show
        // the same hint string.
        if (selfTestInfo == null && selfTestResult == null) {
            showToast(getResources().getString(R.string.generic_self_test_finish_hint));
            if (resultLayout.getVisibility() == View.GONE) {
                resultLayout.setVisibility(View.VISIBLE);
            }
            actionLayout.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.GONE);
        } else {
            showToast(getResources().getString(R.string.generic_self_test_finish_hint));
        }
    }

    @SuppressWarnings("ResourceType")
    public void initViews() {
        backButton = findViewById(R.id.backButton);
        titleView = findViewById(R.id.title);
        confirmButton = findViewById(R.id.submitButton);


        // This screen submits through the pass and reject buttons, so the header confirm button is
        // never shown.
        confirmButton.setVisibility(View.GONE);

        if (isEdit) {
            titleView.setText(getResources().getString(R.string.generic_self_test_result_title));
        } else {
            titleView.setText(getResources().getString(R.string.generic_self_test_title));
        }

        resultLayout = findViewById(R.id.check_the_form);
        progressLayout = findViewById(R.id.center_progress);
        actionLayout = findViewById(R.id.buttonLayout);
        // Stays hidden until showLoading(true) or showLoadFailed reveals it.
        resultLayout.setVisibility(View.GONE);

        loadingIcon = findViewById(R.id.loadingIcon);

        waybillNoText = findViewById(R.id.waybill_no);
        mainLicenceText = findViewById(R.id.main_licence);
        driverNameText = findViewById(R.id.driver_name);
        escortNameText = findViewById(R.id.escort_name);
        checkerLabel = findViewById(R.id.user_dev_name);
        timeLabel = findViewById(R.id.check_time);
        userNameText = findViewById(R.id.user_name);
        timeText = findViewById(R.id.time);
        remarkText = findViewById(R.id.remark_label_detail);
        remarkLabel = findViewById(R.id.remark_label);
        remarkInput = findViewById(R.id.remark);
        listView = findViewById(R.id.result_detail_list);
        formLayout = findViewById(R.id.formLayout);
        hintLayout = findViewById(R.id.headRightLayout);

        passButton = findViewById(R.id.pass_button);
        rejectButton = findViewById(R.id.remove_button);

        hintLayout.setVisibility(View.GONE);

        checkerLabel.setText("检查人员");
        timeLabel.setText("检查时间");

        // The single list that fillCheckList appends to and hands to each new adapter.
        itemList = new ArrayList<>();

        backButton.setOnClickListener(this);
        passButton.setOnClickListener(this);
        rejectButton.setOnClickListener(this);
        actionLayout.setOnClickListener(this);
        // rotateAnimation must already be loaded; onCreate calls initAnimation before initViews.
        loadingIcon.startAnimation(rotateAnimation);
    }

    public void initLoadingDialog() {
        loadingDialog = new LoadingDialog(GSelfTestActivity.this, R.drawable.progress_submit, "正在提交...", R.mipmap.loading);
    }

    @Override
    public void onClick(View view) {
        /**
         * 防止快速点击
         */
        if (!AppUtils.isClickAllowed()) {
            // Rejected rapid clicks do nothing on any button.
            return;
        }

        // 退出页面
        if (view.getId() == R.id.backButton) {
            IntentHelper.getInstance().finishWithAnimation(this);
        }

        // 检验通过
        if (view.getId() == R.id.pass_button) {
            // Sends status "4", the value onSubmitted treats as passed. It dereferences transTask,
            // selfTestResult and userInfo, which must all be set; userInfo "abc,12" is sent as
            // "abc" and 12.
            presenter.submitSelfTest(this, isNetworkAvailable(), String.valueOf(transTask.getId()), String.valueOf(transTask.getDriver_id()),
                    transTask.getDriver_name(), String.valueOf(transTask.getEscort_id()), transTask.getEscort_name(),
                    transTask.getMain_licence(), String.valueOf(transTask.getMain_vehicle_id()), "4",
                    selfTestResult.getQualificationCertificate(), selfTestResult.getQualificationCertificateExpire(),
                    remarkInput.getText().toString(), userInfo.split(",")[0], Integer.valueOf(userInfo.split(",")[1]),
                    selfTestResult.getSystemInspectionResult(), selfTestResult.getVehicleExamination(),
                    selfTestResult.getVehicleLoad(), selfTestResult.getVehicleSatellite(), selfTestResult.getVehicleTrajectory(),
                    selfTestResult.getVehicleTransportCertificate());
        }

        // 检验不通过
        if (view.getId() == R.id.remove_button && selfTestResult != null) {
            // Same request as the pass branch, but with status "5" for a failed check. Nothing is
            // sent before the result has loaded.
            presenter.submitSelfTest(this, isNetworkAvailable(), String.valueOf(transTask.getId()), String.valueOf(transTask.getDriver_id()),
                    transTask.getDriver_name(), String.valueOf(transTask.getEscort_id()), transTask.getEscort_name(),
                    transTask.getMain_licence(), String.valueOf(transTask.getMain_vehicle_id()), "5",
                    selfTestResult.getQualificationCertificate(), selfTestResult.getQualificationCertificateExpire(),
                    remarkInput.getText().toString(), userInfo.split(",")[0], Integer.valueOf(userInfo.split(",")[1]),
                    selfTestResult.getSystemInspectionResult(), selfTestResult.getVehicleExamination(),
                    selfTestResult.getVehicleLoad(), selfTestResult.getVehicleSatellite(), selfTestResult.getVehicleTrajectory(),
                    selfTestResult.getVehicleTransportCertificate());
        }

        // 重试
        if (view.getId() == R.id.buttonLayout) {
            if (isEdit) {
                // Repeats whichever load onCreate chose, using the same mode flag.
                presenter.loadSelfTestResult(this, isNetworkAvailable(), transTask.getWaybill_no());
            } else {
                presenter.loadSelfTest(this, isNetworkAvailable(), transTask.getId());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.Theme_AppCompat_Light_NoActionBar_FullScreen);
        setContentView(R.layout.activity_self_test);

        // transTask and isEdit must be read before initViews, which picks the title from
        // isEdit. The clicks and loads below dereference transTask.
        transTask = IntentHelper.getInstance().getOpenActivity(this);
        isEdit = getIntent().getBooleanExtra("IS_EDIT", false);
        itemIndex = getIntent().getIntExtra("INDEX", -1);

        // Built once, so every RESULT_OK return carries the INDEX received at start.
        resultIntent = new Intent();
        resultIntent.putExtra("INDEX", itemIndex);

        // Must come before initViews, which starts rotateAnimation on loadingIcon.
        initAnimation();
        initViews();
        // Must exist before showSubmitLoading is called during a submit.
        initLoadingDialog();

        // Edit mode loads an existing result by waybill number; otherwise the check data is loaded
        // by task id. The answer arrives in showSelfTestResult or showSelfTest.
        if (isEdit) {
            presenter.loadSelfTestResult(this, isNetworkAvailable(), transTask.getWaybill_no());
        } else {
            presenter.loadSelfTest(this, isNetworkAvailable(), transTask.getId());
        }

        // These run after the load request is issued and rely on views bound in
        // initViews.
        initFormVisibility();
        fillTransInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter drop its pending requests when the screen goes away.
        presenter.releaseDisposables();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    // --------------------------------------------------------------------------------------
    // RxBus
    // --------------------------------------------------------------------------------------
    private void sendStatusMessage(String message) {
        // Posts on event code 1000; within this class only onSubmitted calls it.
        RxBus.getInstance().post(1000, message);
    }

    // --------------------------------------------------------------------------------------
    // 自检 MVP 构建
    // --------------------------------------------------------------------------------------
    @Override
    public SelfTestV2Api getModel() {
        return new SelfTestV2ApiImpl();
    }

    @Override
    public void showSelfTest(SelfTestBean bean) {
        // A null bean is ignored, leaving the list empty and the retry path to showLoadFailed.
        if (bean != null) {
            this.selfTestInfo = bean;

            // All four values must be non-null, since fillCheckList calls equals on each.
            fillCheckList(bean.getVehicleLoad(), bean.getVehicleSatellite(),
                    bean.getVehicleTrajectory(), bean.getWhetherToUploadPictures());
        }
    }

    @Override
    public void showSubmitLoading(boolean submitting) {
        // Shows or hides the submitting dialog created in onCreate by initLoadingDialog.
        if (submitting) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    @Override
    public SelfTestPresenter getPresenter() {
        return new SelfTestPresenter();
    }

    @Override
    public void showSelfTestResult(SelfTestResultBean result) {
        if (result != null) {
            // Stored so pass and reject can read its certificate and inspection fields.
            this.selfTestResult = result;

            // An empty remark is shown as "无" rather than left blank.
            if (StringUtils.isEmpty(result.getRemark())) {
                remarkText.setText("无");
            } else {
                remarkText.setText(result.getRemark());
            }

            fillCheckList(result.getVehicleLoad(), result.getVehicleSatellite(),
                    result.getVehicleTrajectory(), result.getWhetherToUploadPictures());

            // Only a system inspection result of 1 reveals the pass button; any other value leaves
            // it as the layout set it.
            if (result.getSystemInspectionResult() == 1) {
                passButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onSubmitted(int status, String message) {
        // The IS_DELETE flag is stored on every completed submit, whether it passed or not.
        SharedPreferencesHelper.putValue(this, "IS_DELETE", true);
        // Status 4 posts the pass message; any other status posts the fail message.
        if (status == 4) {
            sendStatusMessage("自检通过");
        } else {
            sendStatusMessage("自检未通过");
        }

        showToast(message);
        // The result is set before finishing so the caller receives RESULT_OK and INDEX.
        setResult(RESULT_OK, resultIntent);
        IntentHelper.getInstance().finishWithAnimation(this);
    }

    @Override
    public void onError(String message) {
    }

    /**
     * Adds four rows in a fixed order: load, satellite, trajectory, pictures. A row passes only
     * when its value equals "正常"; otherwise the raw value is shown as its reason. Rows are
     * appended to itemList, which is created once in initViews.
     */
    private void fillCheckList(String vehicleLoad, String vehicleSatellite, String vehicleTrajectory, String whetherToUploadPictures) {
        String loadLabel = getResources().getString(R.string.generic_self_test_list_one);
        String satelliteLabel = getResources().getString(R.string.generic_self_test_list_two);
        String trajectoryLabel = getResources().getString(R.string.generic_self_test_list_three);
        String photoLabel = getResources().getString(R.string.generic_self_test_list_four);

        // Each value is compared with equals on the argument itself, so a null value throws here.
        if (vehicleLoad.equals("正常")) {
            itemList.add(new SelfTestListBean(loadLabel, true, ""));
        } else {
            itemList.add(new SelfTestListBean(loadLabel, false, vehicleLoad));
        }

        if (vehicleSatellite.equals("正常")) {
            itemList.add(new SelfTestListBean(satelliteLabel, true, ""));
        } else {
            itemList.add(new SelfTestListBean(satelliteLabel, false, vehicleSatellite));
        }

        if (vehicleTrajectory.equals("正常")) {
            itemList.add(new SelfTestListBean(trajectoryLabel, true, ""));
        } else {
            itemList.add(new SelfTestListBean(trajectoryLabel, false, vehicleTrajectory));
        }

        if (whetherToUploadPictures.equals("正常")) {
            itemList.add(new SelfTestListBean(photoLabel, true, ""));
        } else {
            itemList.add(new SelfTestListBean(photoLabel, false, whetherToUploadPictures));
        }

        // A new adapter is created on each call over the same itemList, replacing the previous one
        // on the list view.
        itemAdapter = new SelfTestListAdapter(this, itemList);
        listView.setAdapter(itemAdapter);
    }

    @Override
    public void goToLoginPage() {
        // Same steps as onPageTokenExpired: clear the login flag, then open the login screen and
        // finish this one.
        SharedPreferencesHelper.putValue(this, HomeActivity.KEY_IS_LOGIN, false);
        IntentHelper.getInstance().startActivityAndFinish(this, LoginActivity.class);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading(boolean isLoading) {
        // true shows the container with its progress view and hides the retry area; false hides
        // the whole container, retry included.
        if (isLoading) {
            resultLayout.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.VISIBLE);
            actionLayout.setVisibility(View.GONE);
        } else {
            resultLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDetailsReceived(WaybillDetailsBean bean) {
        if (bean != null) {
            // The dialog is posted only for a non-null bean while this activity is reported
            // running; runOnUiThread makes sure it runs on the main thread.
            if (isActivityRunning(GSelfTestActivity.class.getName()))
                runOnUiThread(new ShowSelfTestDialogRunnable(this, bean));
        }
    }

    @Override
    public SelfTestView getView() {
        return this;
    }
}
