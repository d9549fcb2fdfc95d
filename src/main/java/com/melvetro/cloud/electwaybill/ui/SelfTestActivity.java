/*
 * Runs the vehicle self check for one transport task. In edit mode (IS_EDIT extra) it loads the
 * saved result by waybill number; otherwise it loads a new self-test by task id. Presenter
 * callbacks store the loaded bean and fill a seven-row check list. Pass and reject send the same
 * submit with status "4" or "5", and they need a result from showDetailResult first. After a
 * submit or a detail error, the screen sets IS_DELETE, posts the outcome on RxBus, returns
 * RESULT_OK with the INDEX extra, and finishes.
 */
package com.melvetro.cloud.electwaybill.ui;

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
import com.melvetro.cloud.electwaybill.adapter.SelfTestResultAdapter;
import com.melvetro.cloud.electwaybill.bean.SelfTestBean;
import com.melvetro.cloud.electwaybill.bean.SelfTestListBean;
import com.melvetro.cloud.electwaybill.bean.SelfTestResultBean;
import com.melvetro.cloud.electwaybill.bean.TransTaskBean;
import com.melvetro.cloud.electwaybill.bean.WaybillDetailsBean;
import com.melvetro.cloud.electwaybill.marker.SelfTestApi;
import com.melvetro.cloud.electwaybill.marker.SelfTestApiImpl;
import com.melvetro.cloud.electwaybill.presenter.SelfCheckPresenter;
import com.melvetro.cloud.electwaybill.utils.AppUtils;
import com.melvetro.cloud.electwaybill.utils.DateFormatter;
import com.melvetro.cloud.electwaybill.utils.IntentHelper;
import com.melvetro.cloud.electwaybill.utils.RxBus;
import com.melvetro.cloud.electwaybill.utils.SharedPreferencesHelper;
import com.melvetro.cloud.electwaybill.utils.StringUtils;
import com.melvetro.cloud.electwaybill.listener.SelfTestDetailView;
import com.melvetro.cloud.electwaybill.widget.ExpressRouteDialog;
import com.melvetro.cloud.electwaybill.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 自检自控
 */
public class SelfTestActivity extends BaseMvpActivity<SelfTestApi, SelfTestDetailView, SelfCheckPresenter> implements SelfTestDetailView, View.OnClickListener {

    private Animation spinAnimation;
    private ImageButton backButton;
    private TextView titleText;
    private Button actionButton;
    private ImageView loadingIcon;
    private LinearLayout detailLayout;
    private LinearLayout resultLayout;
    private RelativeLayout actionLayout;
    private TextView waybillNoText;
    private TextView mainLicenceText;
    private TextView driverNameText;
    private TextView escortNameText;
    private TextView operatorText;
    private TextView checkTimeText;
    private EditText remarkInput;
    /**
     * Created once in initViews. fillCheckItems appends to it and never clears it, so each call
     * adds seven more rows.
     */
    private List<SelfTestListBean> checkItems;
    ExpressRouteDialog waybillDialog;
    private Button passButton;
    private Button rejectButton;
    /**
     * Supplied by the opener through IntentHelper. Its ids, names and licence fill the header and
     * are sent with every submit.
     */
    private TransTaskBean transTask;
    private ListView checkListView;
    private TextView remarkText;
    private LoadingDialog loadingDialog;
    /**
     * Comma-separated login data read from the USER_INFO preference in bindTransTask. Submits send
     * part 0 as a string and part 1 parsed as an Integer; for "a,7" they send "a" and 7.
     */
    private String userInfo;
    private SelfTestResultAdapter checkAdapter;
    private TextView checkTimeLabel;
    private TextView checkerLabel;
    private TextView remarkHint;
    private SelfTestBean selfTest;
    /**
     * Set only by showDetailResult; the pass and reject taps do nothing while it is null.
     */
    private SelfTestResultBean selfTestResult;
    /**
     * From the IS_EDIT extra. True loads a saved result by waybill number and changes the title;
     * false loads a new self-test by task id.
     */
    private boolean isEdit = false;
    /**
     * From the INDEX extra, -1 when absent; onCreate copies it into resultIntent so the caller
     * gets the same index back with RESULT_OK.
     */
    private int itemIndex = -1;
    private Intent resultIntent;
    private LinearLayout editLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the inflated layout uses it.
        setTheme(R.style.StepTheme_Base);
        setContentView(R.layout.activity_self_test_detail);

        // transTask is dereferenced below without a null check, so the opener must supply a
        // TransTaskBean.
        transTask = (TransTaskBean) IntentHelper.getInstance().getOpenActivity(this);
        isEdit = getIntent().getBooleanExtra("IS_EDIT", false);
        itemIndex = getIntent().getIntExtra("INDEX", -1);
        resultIntent = new Intent();
        resultIntent.putExtra("INDEX", itemIndex);

        // initAnimation must come before initViews, which starts spinAnimation on
        // loadingIcon. initViews binds the views used by updateEditVisibility and
        // bindTransTask.
        initAnimation();
        initViews();
        initLoadingDialog();



        // Same branch as the action_layout tap in onClick.
        if (isEdit) {
            presenter.loadSelfTestResult(this, isNetworkAvailable(), transTask.getWaybill_no());
        } else {
            presenter.loadSelfTest(this, isNetworkAvailable(), transTask.getId());
        }
        updateEditVisibility();
        bindTransTask();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks the presenter to release its disposables once the screen is destroyed.
        presenter.releaseDisposables();
    }

    private void initAnimation() {
        spinAnimation = AnimationUtils.loadAnimation(this, R.anim.spin_animation);
        LinearInterpolator interpolator = new LinearInterpolator();
        spinAnimation.setInterpolator(interpolator);
    }

    /**
     * Fills the header from transTask and the login preferences. The check time shown is the
     * device's current time when this runs.
     */
    private void bindTransTask() {
        if (null != transTask) {
            waybillNoText.setText(transTask.getWaybill_no());
            mainLicenceText.setText(transTask.getMain_licence());
            driverNameText.setText(transTask.getDriver_name());
            escortNameText.setText(transTask.getEscort_name());
            userInfo = (String) SharedPreferencesHelper.getValue(this, "USER_INFO", "");
            operatorText.setText((String) SharedPreferencesHelper.getValue(this, "nickName", ""));
            checkTimeText.setText(DateFormatter.getInstance().formatDateTime(System.currentTimeMillis()));
            remarkText.setText(transTask.getRemark());
        }
    }

    private void updateEditVisibility() {
        if (!isEdit) {
            // Outside edit mode, the remark input and the edit layout that holds the submit
            // buttons are hidden.
            remarkInput.setVisibility(View.GONE);
            editLayout.setVisibility(View.GONE);
        } else {
            // Only the remark's label goes; the remark text stays in edit mode.
            remarkHint.setVisibility(View.GONE);
        }
    }

    /**
     * Status 4 counts as passed and any other status as failed. IS_DELETE is set, the message goes
     * out on RxBus, RESULT_OK returns with INDEX, and the screen closes, just as in onSubmitted.
     */
    @Override
    public void onDetailError(int status, String message) {
        SharedPreferencesHelper.putValue(this, "IS_DELETE", true);

        if (status == 4) {
            showMessage("自检通过");
        } else {
            showMessage("自检未通过");
        }
        showToast(message);
        setResult(RESULT_OK, resultIntent);
        IntentHelper.getInstance().finishWithAnimation(SelfTestActivity.this);
    }

    @Override
    public void showLoadFailed() {
        // Both branches show the same toast. Only when neither a self-test nor a result has
        // arrived does it also show actionLayout, whose tap reloads, and hide resultLayout.
        if (selfTest != null || selfTestResult != null) {
            showToast(getResources().getString(R.string.str_search_failed));
        } else {
            showToast(getResources().getString(R.string.str_search_failed));
            if (detailLayout.getVisibility() == View.GONE) {
                detailLayout.setVisibility(View.VISIBLE);
            }
            actionLayout.setVisibility(View.VISIBLE);
            resultLayout.setVisibility(View.GONE);
        }
    }

    public void initViews() {
        backButton = findViewById(R.id.back_button);
        titleText = findViewById(R.id.title);
        actionButton = findViewById(R.id.action_button);
        actionButton.setVisibility(View.GONE);

        // isEdit is already set here because onCreate reads it from the intent before calling
        // initViews.
        if (isEdit) {
            titleText.setText(getResources().getString(R.string.edit_self_control));
        } else {
            titleText.setText(getResources().getString(R.string.title_self_control));
        }

        detailLayout = findViewById(R.id.detail_layout);
        resultLayout = findViewById(R.id.result_layout);
        actionLayout = findViewById(R.id.action_layout);
        // detailLayout starts hidden; showLoading toggles it later.
        detailLayout.setVisibility(View.GONE);
        loadingIcon = findViewById(R.id.loading_icon);
        waybillNoText = findViewById(R.id.text_waybill_number);

        mainLicenceText = findViewById(R.id.main_licence);
        driverNameText = findViewById(R.id.text_driver_name);
        escortNameText = findViewById(R.id.text_escort_name);
        checkerLabel = findViewById(R.id.label_operator);
        checkTimeLabel = findViewById(R.id.label_time);
        operatorText = findViewById(R.id.text_operator);
        checkTimeText = findViewById(R.id.text_check_time);
        remarkText = findViewById(R.id.text_remarks);
        remarkHint = findViewById(R.id.text_remark_hint);
        remarkInput = findViewById(R.id.input_remark);
        checkListView = findViewById(R.id.list_result);
        editLayout = findViewById(R.id.edit_layout);
        passButton = findViewById(R.id.button_check_pass);
        rejectButton = findViewById(R.id.button_check_reject);

        // These labels are set in code, replacing any text the layout gives them.
        checkerLabel.setText("检查人员");
        checkTimeLabel.setText("检查时间");
        checkItems = new ArrayList<>();


        backButton.setOnClickListener(this);
        passButton.setOnClickListener(this);
        rejectButton.setOnClickListener(this);
        // actionLayout doubles as the reload target: tapping it repeats the initial load for the
        // current mode.
        actionLayout.setOnClickListener(this);
        loadingIcon.startAnimation(spinAnimation);
    }

    public void initLoadingDialog() {
        loadingDialog = new LoadingDialog(this, R.drawable.progress_submit, "正在提交...", R.mipmap.ic_dialog_loading);
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored whenever AppUtils.isClickAllowed() returns false.
        if (AppUtils.isClickAllowed()) {
            if (v.getId() == R.id.back_button) {
                IntentHelper.getInstance().finishWithAnimation(this);
            } else if (v.getId() == R.id.button_check_pass && selfTestResult != null) {

                // Pass submit with status "4". The qualification and inspection fields come from
                // selfTestResult, the remark from remarkInput, and the user from userInfo. A
                // USER_INFO value without a comma, or with a non-numeric second part, throws here.
                presenter.submitSelfCheck(this, isNetworkAvailable(),
                        AppUtils.isTestMode,
                        String.valueOf(transTask.getId()),
                        String.valueOf(transTask.getDriver_id()),
                        transTask.getDriver_name(),
                        String.valueOf(transTask.getEscort_id()),
                        transTask.getEscort_name(),
                        transTask.getMain_licence(),
                        String.valueOf(transTask.getMain_vehicle_id()),
                        "4",
                        selfTestResult.getQualificationCertificate(),
                        selfTestResult.getQualificationCertificateExpire(),
                        remarkInput.getText().toString(),
                        userInfo.split(",")[0],
                        Integer.valueOf(userInfo.split(",")[1]),
                        selfTestResult.getSystemInspectionResult(),
                        selfTestResult.getVehicleExamination(),
                        selfTestResult.getVehicleLoad(),
                        selfTestResult.getVehicleSatellite(),
                        selfTestResult.getVehicleTrajectory(),
                        selfTestResult.getVehicleTransportCertificate()
                       );

            } else if (v.getId() == R.id.button_check_reject && selfTestResult != null) {

                // Reject is the same submit with status "5"; before a result has arrived (or
                // when the load failed) the tap does nothing.
                presenter.submitSelfCheck(this, isNetworkAvailable(),
                        AppUtils.isTestMode,
                        String.valueOf(transTask.getId()),
                        String.valueOf(transTask.getDriver_id()),
                        transTask.getDriver_name(),
                        String.valueOf(transTask.getEscort_id()),
                        transTask.getEscort_name(),
                        transTask.getMain_licence(),
                        String.valueOf(transTask.getMain_vehicle_id()),
                        "5",
                        selfTestResult.getQualificationCertificate(),
                        selfTestResult.getQualificationCertificateExpire(),
                        remarkInput.getText().toString(),
                        userInfo.split(",")[0],
                        Integer.valueOf(userInfo.split(",")[1]),
                        selfTestResult.getSystemInspectionResult(),
                        selfTestResult.getVehicleExamination(),
                        selfTestResult.getVehicleLoad(),
                        selfTestResult.getVehicleSatellite(),
                        selfTestResult.getVehicleTrajectory(),
                        selfTestResult.getVehicleTransportCertificate()
                        );

            } else if (v.getId() == R.id.action_layout) {
                if (isEdit) {
                    presenter.loadSelfTestResult(this, isNetworkAvailable(), transTask.getWaybill_no());
                } else {
                    presenter.loadSelfTest(this, isNetworkAvailable(), transTask.getId());
                }
            }
        }


    }

    private void showMessage(String message) {
        // Posts the text on RxBus under code 1000, so any subscriber to that code receives it.
        RxBus.getInstance().post(1000, message);
    }

    @Override
    public SelfTestApi getModel() {
        return new SelfTestApiImpl();
    }

    @Override
    public void showDetailSelfTest(SelfTestBean selfTest) {
        // A null self-test is ignored. The values go to fillCheckItems in a fixed order: load,
        // satellite, trajectory, transport certificate, examination, qualification certificate,
        // certificate expiry.
        if (selfTest != null) {
            this.selfTest = selfTest;
            fillCheckItems(
                    selfTest.getVehicleLoad(),
                    selfTest.getVehicleSatellite(),
                    selfTest.getVehicleTrajectory(),
                    selfTest.getVehicleTransportCertificate(),
                    selfTest.getVehicleExamination(),
                    selfTest.getQualificationCertificate(),
                    selfTest.getQualificationCertificateExpire());
        }
    }

    @Override
    public SelfCheckPresenter getPresenter() {
        return new SelfCheckPresenter();
    }

    @Override
    public void showDetailResult(SelfTestResultBean selfTestResult) {
        if (selfTestResult != null) {
            this.selfTestResult = selfTestResult;

            // An empty remark is shown as "无" rather than left blank.
            if (StringUtils.isEmpty(selfTestResult.getRemark())) {
                remarkText.setText("无");
            } else {
                remarkText.setText(selfTestResult.getRemark());
            }
            fillCheckItems(selfTestResult.getVehicleLoad(),
                    selfTestResult.getVehicleSatellite(),
                    selfTestResult.getVehicleTrajectory(),
                    selfTestResult.getVehicleTransportCertificate(),
                    selfTestResult.getVehicleExamination(),
                    selfTestResult.getQualificationCertificate(),
                    selfTestResult.getQualificationCertificateExpire());

            // Only an inspection result of 1 reveals the pass button; nothing here hides it again,
            // so its starting visibility comes from the layout.
            if (selfTestResult.getSystemInspectionResult() == 1) {
                passButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Clears the login flag and replaces this screen with the login screen, the same as
     * goToLoginPage.
     */
    @Override
    public void onPageTokenExpired() {
        SharedPreferencesHelper.putValue(this, HomeActivity.KEY_IS_LOGIN, false);
        IntentHelper.getInstance().startActivityAndFinish(this, LoginActivity.class);
    }

    @Override
    public void showSubmitLoading(boolean submitting) {
        if (submitting) {
            // Uses the dialog built in initLoadingDialog, so onCreate must have run before the
            // presenter reports a submit.
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onSubmitted(int selfTestStatus, String message) {
        SharedPreferencesHelper.putValue(this, "IS_DELETE", true);
        // 4 is the same status code the pass button sends.
        if (selfTestStatus == 4) {
            showMessage("自检通过");
        } else {
            showMessage("自检未通过");
        }
        showToast(message);
        setResult(RESULT_OK, resultIntent);
        IntentHelper.getInstance().finishWithAnimation(SelfTestActivity.this);
    }

    @Override
    public void onError(String message) {

    }

    /**
     * 填充检查列表：值为"正常"的项标记为通过，否则显示该值
     */
    private void fillCheckItems(String vehicleLoad, String vehicleSatellite, String vehicleTrajectory, String vehicleTransportCertificate, String vehicleExamination, String qualificationCertificate, String qualificationCertificateExpire) {

        String str_vehicle_load = getResources().getString(R.string.str_vehicle_load);
        String str_vehicle_satellite = getResources().getString(R.string.str_vehicle_satellite);
        String str_vehicle_trajectory = getResources().getString(R.string.str_vehicle_trajectory);
        String str_vehicle_transportcertificate = getResources().getString(R.string.str_vehicle_transportcertificate);
        String str_vehicle_examination = getResources().getString(R.string.str_vehicle_examination);
        String str_qualification_certificate = getResources().getString(R.string.str_qualification_certificate);
        String str_qualification_certificate_expire = getResources().getString(R.string.str_qualification_certificate_expire);

        // Each argument is dereferenced with equals, so a null value throws NullPointerException.
        // Rows are labelled from string resources in the fixed order of these checks.
        if (vehicleLoad.equals("正常")) {
            checkItems.add(new SelfTestListBean(str_vehicle_load, true, ""));
        } else {
            checkItems.add(new SelfTestListBean(str_vehicle_load, false, vehicleLoad));
        }
        if (vehicleSatellite.equals("正常")) {
            checkItems.add(new SelfTestListBean(str_vehicle_satellite, true, ""));
        } else {
            checkItems.add(new SelfTestListBean(str_vehicle_satellite, false, vehicleSatellite));
        }
        if (vehicleTrajectory.equals("正常")) {
            checkItems.add(new SelfTestListBean(str_vehicle_trajectory, true, ""));
        } else {
            checkItems.add(new SelfTestListBean(str_vehicle_trajectory, false, vehicleTrajectory));
        }
        if (vehicleTransportCertificate.equals("正常")) {
            checkItems.add(new SelfTestListBean(str_vehicle_transportcertificate, true, ""));
        } else {
            checkItems.add(new SelfTestListBean(str_vehicle_transportcertificate, false, vehicleTransportCertificate));
        }

        if (vehicleExamination.equals("正常")) {
            checkItems.add(new SelfTestListBean(str_vehicle_examination, true, ""));
        } else {
            checkItems.add(new SelfTestListBean(str_vehicle_examination, false, vehicleExamination));
        }

        if (qualificationCertificate.equals("正常")) {
            checkItems.add(new SelfTestListBean(str_qualification_certificate, true, ""));
        } else {
            checkItems.add(new SelfTestListBean(str_qualification_certificate, false, qualificationCertificate));
        }
        if (qualificationCertificateExpire.equals("正常")) {
            checkItems.add(new SelfTestListBean(str_qualification_certificate_expire, true, ""));
        } else {
            checkItems.add(new SelfTestListBean(str_qualification_certificate_expire, false, qualificationCertificateExpire));
        }

        // A new adapter is built over the whole checkItems list each time, so rows from earlier
        // calls stay listed.
        checkAdapter = new SelfTestResultAdapter(this, checkItems);
        checkListView.setAdapter(checkAdapter);
    }

    @Override
    public void goToLoginPage() {
        SharedPreferencesHelper.putValue(this, HomeActivity.KEY_IS_LOGIN, false);
        IntentHelper.getInstance().startActivityAndFinish(this, LoginActivity.class);
    }

    @Override
    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void showLoading(boolean isShowing) {
        // True shows the detail and result layouts and hides the reload target. False hides only
        // detailLayout and leaves resultLayout and actionLayout as they were.
        if (isShowing) {
            detailLayout.setVisibility(View.VISIBLE);
            resultLayout.setVisibility(View.VISIBLE);
            actionLayout.setVisibility(View.GONE);
        } else {
            detailLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public SelfTestDetailView getView() {
        return this;
    }


    @Override
    public void onDetailsReceived(WaybillDetailsBean details) {
        // Shown only when details are non-null and this activity class is reported running; the
        // task replaces any open waybill dialog on the main thread.
        if (details != null && isActivityRunning(SelfTestActivity.class.getName())) {
            runOnUiThread(new ShowSelfTestDialogTask(this,details));
        }

    }
}
