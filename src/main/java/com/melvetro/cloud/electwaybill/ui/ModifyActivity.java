/*
 * Lets a logged-in user set a new password. initViews wires the views, reads the stored userId and
 * builds the loading dialog. A submit click passes the trimmed password to the presenter, which
 * reports back through showLoading, onError, onSuccess and the session callbacks. Success and an
 * expired or missing login all clear the stored login flag and send the user to LoginActivity, as
 * the success toast asks for a new login.
 */
package com.melvetro.cloud.electwaybill.ui;

import android.os.Bundle;
import com.melvetro.cloud.electwaybill.R;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.melvetro.cloud.electwaybill.bean.WaybillDetailsBean;
import com.melvetro.cloud.electwaybill.marker.ReceiptApi;
import com.melvetro.cloud.electwaybill.marker.ReceiptApiImpl;
import com.melvetro.cloud.electwaybill.presenter.PasswordPresenter;
import com.melvetro.cloud.electwaybill.utils.IntentHelper;
import com.melvetro.cloud.electwaybill.utils.SharedPreferencesHelper;
import com.melvetro.cloud.electwaybill.listener.ActionView;
import com.melvetro.cloud.electwaybill.widget.LoadingDialog;

public class ModifyActivity
        extends BaseMvpActivity<ReceiptApi, ActionView, PasswordPresenter>
        implements ActionView, View.OnClickListener {

    private TextView titleView, submitView;
    private Button actionButton;
    private ImageButton backButton;
    EditText passwordInput;
    private CheckBox showPasswordCheckBox;
    com.melvetro.cloud.electwaybill.widget.ExpressRouteDialog detailDialog;
    private int userId;
    private LoadingDialog loadingDialog;

    private void initViews() {
        backButton = findViewById(R.id.btn_back);
        titleView = findViewById(R.id.title);
        titleView.setText("修改密码");
        actionButton = findViewById(R.id.btn_confirm);
        actionButton.setVisibility(View.GONE);
        passwordInput = findViewById(R.id.edit_password);
        submitView = findViewById(R.id.btn_submit);
        showPasswordCheckBox = findViewById(R.id.btn_cleartext);
        // The dialog is built once here and shown or dismissed by showLoading, so showLoading
        // relies on initViews having run.
        loadingDialog = new LoadingDialog(this, "正在操作中");
        backButton.setOnClickListener(this);
        submitView.setOnClickListener(this);
        // -1 is the default when no id is stored, and onClick ignores submit clicks while userId
        // holds it.
        userId = (int) SharedPreferencesHelper.getValue(this, "userId", -1);
        showPasswordCheckBox.setOnCheckedChangeListener(new PasswordToggleListener(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            IntentHelper.getInstance().finishWithAnimation(this);
        } else if (v.getId() == R.id.btn_submit && userId != -1) {
            // The password is trimmed but not checked here, so an empty string still reaches the
            // presenter.
            presenter.changePassword(isNetworkAvailable(), userId, passwordInput.getText().toString().trim(), this);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the layout inflates with this theme.
        setTheme(R.style.AppTheme_NoActionBar);
        setContentView(R.layout.modify_password);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.releaseDisposables();
    }

    @Override
    public void onError(String error) {
        showToast(error);
    }

    @Override
    public void onSuccess() {
        showToast("设置成功,需要重新登录生效");
        // The login flag is cleared before LoginActivity starts and this screen finishes.
        SharedPreferencesHelper.putValue(this, HomeActivity.KEY_IS_LOGIN, false);
        IntentHelper.getInstance().startActivityAndFinish(this, LoginActivity.class);
    }

    @Override
    public void onSessionExpired() {
        SharedPreferencesHelper.putValue(this, HomeActivity.KEY_IS_LOGIN, false);
        IntentHelper.getInstance().startActivityAndFinish(this, LoginActivity.class);
    }

    @Override
    public PasswordPresenter getPresenter() {
        // Returns a new PasswordPresenter on every call.
        return new PasswordPresenter();
    }

    @Override
    public ReceiptApi getModel() {
        return new ReceiptApiImpl();
    }

    @Override
    public ActionView getView() {
        return this;
    }

    @Override
    public void onDetailsReceived(WaybillDetailsBean details) {
        // The dialog task runs on the UI thread only for non-null details while isActivityRunning
        // reports this class by name.
        if (details != null && isActivityRunning(ModifyActivity.class.getName()))
            runOnUiThread(new ShowModifyDialogTask(this, details));
    }

    @Override
    public void onNotLoggedIn() {
        SharedPreferencesHelper.putValue(this, HomeActivity.KEY_IS_LOGIN, false);
        IntentHelper.getInstance().startActivityAndFinish(this, LoginActivity.class);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading(boolean isVisible) {
        // Shows or dismisses the one dialog built in initViews.
        if (isVisible) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }
}
