/*
 * Runs the login screen: it pre-fills saved credentials, passes typed credentials to the
 * presenter, and on success stores the session and opens HomeActivity. Each login attempt saves
 * the account, and the password only when the remember box is checked; initViews reads both back
 * on the next visit. The presenter reports back through showLogin, showLoading, showToast and
 * onError. showLogin derives the danger flag from the account's data source and saves it together
 * with the login flag, which HomeActivity.onCreate reads to decide whether to stay open.
 */
package com.melvetro.cloud.electwaybill.ui;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.melvetro.cloud.electwaybill.R;
import com.melvetro.cloud.electwaybill.bean.LoginBean;
import com.melvetro.cloud.electwaybill.bean.WaybillDetailsBean;
import com.melvetro.cloud.electwaybill.listener.LoginView;
import com.melvetro.cloud.electwaybill.marker.LoginApi;
import com.melvetro.cloud.electwaybill.marker.LoginApiImpl;
import com.melvetro.cloud.electwaybill.presenter.LoginPresenter;
import com.melvetro.cloud.electwaybill.utils.ApkInstaller;
import com.melvetro.cloud.electwaybill.utils.AppUtils;
import com.melvetro.cloud.electwaybill.utils.IntentHelper;
import com.melvetro.cloud.electwaybill.utils.SharedPreferencesHelper;
import com.melvetro.cloud.electwaybill.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

public class LoginActivity extends BaseMvpActivity<LoginApi, LoginView, LoginPresenter> implements LoginView, View.OnClickListener {

    EditText accountEdit;
    EditText passwordEdit;
    Button loginButton;

    private AlertDialog loadingDialog;

    private CheckBox showPasswordBox;
    private CheckBox rememberBox;
    private TextView forgotPasswordText;

    /**
     * Credentials saved by the last login attempt under HomeActivity's preference keys, read once
     * in initViews.
     */
    String savedUserName;
    String savedPassword;
    private String sKey = "PLACEHOLDER_KEY1";

    private void initViews() {
        accountEdit = findViewById(R.id.edit_account);
        passwordEdit = findViewById(R.id.edit_password);
        showPasswordBox = findViewById(R.id.checkbox_show);
        rememberBox = findViewById(R.id.checkbox_remember);
        forgotPasswordText = findViewById(R.id.text_forgot);
        loginButton = findViewById(R.id.button_login);

        savedUserName = (String) SharedPreferencesHelper.getValue(this, HomeActivity.KEY_USER_NAME, "");
        savedPassword = (String) SharedPreferencesHelper.getValue(this, HomeActivity.KEY_USER_PASSWORD, "");
        // Pre-filling needs the remember box checked as inflated and both saved values non-empty;
        // only then is the login button enabled here, otherwise it keeps its layout state.
        if (rememberBox.isChecked() && !StringUtils.isEmpty(savedUserName) && !StringUtils.isEmpty(savedPassword)) {
            accountEdit.setText(savedUserName);
            // Moves the cursor to the end of the pre-filled text.
            accountEdit.setSelection(accountEdit.getText().toString().length());
            passwordEdit.setText(savedPassword);
            passwordEdit.setSelection(passwordEdit.getText().toString().length());
            loginButton.setEnabled(true);
        }

        rememberBox.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        forgotPasswordText.setOnClickListener(this);
        showPasswordBox.setOnCheckedChangeListener(new PasswordVisibilityListener(this));
        accountEdit.addTextChangedListener(new LoginInputWatcher(this));
        passwordEdit.addTextChangedListener(new LoginInputWatcher(this));
        // The remember box has both a click listener (this activity) and a checked-change
        // listener, so one tap reaches both.
        rememberBox.setOnCheckedChangeListener(new LoginCheckedListener(this));
    }

    /**
     * Builds a new dialog on each call. Its transparent window shows only the progress layout, and
     * it cannot be cancelled, so the user cannot dismiss it while a login is pending.
     */
    private void showLoadingDialog() {
        loadingDialog = new AlertDialog.Builder(this).create();
        Window window = loadingDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        View view = View.inflate(this, R.layout.progress_loading, null);
        TextView textView = view.findViewById(R.id.text_pass);
        textView.setText("正在登录……");
        loadingDialog.setView(view);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back calls clearActivities instead of the default back handling.
        clearActivities();
    }

    @Override
    public void onClick(View v) {
        if (!AppUtils.isClickAllowed()) {
            return;
        }
        // The remember box and the forgot-password text share a not-yet-available toast, but the
        // box still toggles its checked state.
        if (v.getId() == R.id.checkbox_remember || v.getId() == R.id.text_forgot) {
            showToast("暂无此功能，请耐心等待");
        } else if (v.getId() == R.id.button_login) {
            String account = accountEdit.getText().toString();
            String password = passwordEdit.getText().toString();
            // The account is stored on every attempt, before the result is known. The password is
            // stored only when remember is checked and as an empty string otherwise, so the next
            // pre-fill is skipped.
            SharedPreferencesHelper.putValue(this, HomeActivity.KEY_USER_NAME, account);
            SharedPreferencesHelper.putValue(this, HomeActivity.KEY_USER_PASSWORD, rememberBox.isChecked() ? password : "");
            presenter.login(isNetworkAvailable(), account, password, this);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppBaseTheme);
        setContentView(R.layout.activity_login);
        com.jaeger.library.StatusBarUtil.setTransparent(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.releaseDisposables();
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void showLogin(LoginBean data) {
        // Logs an analytics event carrying the typed account and the install channel name.
        MobclickAgent.onEvent(this, "login_user", accountEdit.getText().toString() + " (" + ApkInstaller.getChannelName(this) + ")");
        SharedPreferencesHelper.putValue(this, "userId", data.getUserId());
        SharedPreferencesHelper.putValue(this, HomeActivity.KEY_IS_LOGIN, true);
        // A data source of 3 selects non-danger mode and any other value selects danger mode: 3
        // gives false, 1 gives true. The flag is saved so that HomeActivity.onCreate can restore
        // it.
        if (data.getDataSources() != 3) {
            AppUtils.isDanger = true;
        } else {
            AppUtils.isDanger = false;
        }
        SharedPreferencesHelper.putValue(this, HomeActivity.KEY_IS_DANGER, AppUtils.isDanger);
        IntentHelper.getInstance().startActivityAndFinish(this, HomeActivity.class);
    }

    @Override
    public LoginApi getModel() {
        return new LoginApiImpl();
    }

    @Override
    public LoginPresenter getPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(LoginActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading(boolean show) {
        // Showing builds a new dialog each time, while hiding dismisses only the one built most
        // recently.
        if (show) {
            showLoadingDialog();
        } else {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDetailsReceived(WaybillDetailsBean bean) {

    }

    @Override
    public LoginView getView() {
        return this;
    }
}
