/*
 * Runs the home screen for a logged-in user: a drawer with profile details and logout, plus status
 * tiles with count badges that open the waybill task lists. onCreate copies the stored danger flag
 * into AppUtils.isDanger and sends the user to LoginActivity if the stored login flag is false.
 * Otherwise it builds the views, starts location updates, shows the loading dialog and asks the
 * presenter for user info. The presenter answers through showUser, showLoading, onError and the
 * login-redirect callbacks. AppUtils.isDanger picks the title and which task screen the tiles
 * open, and pendingRefresh makes onResume reload the data after another screen was opened from
 * here.
 */
package com.melvetro.cloud.electwaybill.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.melvetro.cloud.electwaybill.R;
import com.melvetro.cloud.electwaybill.bean.StateCount;
import com.melvetro.cloud.electwaybill.bean.UserBean;
import com.melvetro.cloud.electwaybill.bean.WaybillDetailsBean;
import com.melvetro.cloud.electwaybill.listener.UserView;
import com.melvetro.cloud.electwaybill.marker.UserApi;
import com.melvetro.cloud.electwaybill.marker.UserApiImpl;
import com.melvetro.cloud.electwaybill.presenter.LoginPresenter2;
import com.melvetro.cloud.electwaybill.request.BaseModel;
import com.melvetro.cloud.electwaybill.ui.general.GeneralTaskActivity;
import com.melvetro.cloud.electwaybill.utils.AppUtils;
import com.melvetro.cloud.electwaybill.utils.DateFormatter;
import com.melvetro.cloud.electwaybill.utils.IntentHelper;
import com.melvetro.cloud.electwaybill.utils.LocationHelper;
import com.melvetro.cloud.electwaybill.utils.SharedPreferencesHelper;
import com.melvetro.cloud.electwaybill.utils.StringUtils;
import com.melvetro.cloud.electwaybill.widget.ExpressRouteDialog;
import com.melvetro.cloud.electwaybill.widget.IMGRigTopPointView;
import com.melvetro.cloud.electwaybill.widget.LoadingDialog;
import com.melvetro.cloud.electwaybill.widget.MessageDialog;
import com.melvetro.cloud.electwaybill.widget.RotatingCircleView;
import com.umeng.analytics.MobclickAgent;

import java.util.Iterator;
import java.util.List;

public class HomeActivity extends BaseMvpActivity<UserApi, UserView, LoginPresenter2> implements UserView, View.OnClickListener, NavigationView.OnNavigationItemSelectedListener {

    /**
     * Preference keys shared with LoginActivity, which writes them; here KEY_IS_LOGIN decides
     * whether the screen may stay open and KEY_IS_DANGER restores AppUtils.isDanger at startup.
     */
    public static String KEY_IS_LOGIN = "is_login";

    public static String KEY_IS_DANGER = "is_danger";
    public static String KEY_USER_NAME = "user_name";
    public static String KEY_USER_PASSWORD = "user_password";

    private LinearLayout layoutTabPending;
    private LinearLayout layoutTabDelivering;
    private LinearLayout layoutTabSigned;
    private LinearLayout layoutTabReturned;
    private LinearLayout layoutTabException;
    private LinearLayout layoutWebView;

    private Toolbar toolbar;
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private ActionBarDrawerToggle drawerToggle;
    MessageDialog confirmDialog;

    private Button logoutButton;

    /**
     * Badge views whose name numbers match the waybill state type counted for them in showUser: 1,
     * 2, 4, 6, 7 and 8.
     */
    IMGRigTopPointView pointState1;
    private IMGRigTopPointView pointState2;
    private IMGRigTopPointView pointState4;
    private IMGRigTopPointView pointState6;
    private IMGRigTopPointView pointState7;
    private IMGRigTopPointView pointState8;

    private View headerView;

    private LoadingDialog loadingDialog;
    ExpressRouteDialog popupDialog;
    private TextView companyNameText;
    private RotatingCircleView rotatingCircle;
    private TextView nameText;

    private TextView stateLabel1, stateLabel2, stateLabel3, stateLabel4, stateLabel5, stateLabel6;

    private TextView nvqNoText, nvqEndTimeText, titleText;
    private LinearLayout layoutTabAll;

    /**
     * Zero until a tile or drawer item opens another screen; any nonzero value makes onResume
     * reload user info. Only onDestroy sets it back to 0, so once set, every later resume reloads.
     */
    private int pendingRefresh = 0;

    /**
     * Returns the stored login flag, default false. When it is false, LoginActivity is opened and
     * this activity finished, so the caller must stop its own setup.
     */
    private boolean ensureLoggedIn() {
        boolean isLogin = (boolean) SharedPreferencesHelper.getValue(this, HomeActivity.KEY_IS_LOGIN, false);
        if (!isLogin) {
            IntentHelper.getInstance().startActivityAndFinish(this, LoginActivity.class);
        }
        return isLogin;
    }

    public void initViews() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawerLayout = findViewById(R.id.drawerLayout);
        navigationView = findViewById(R.id.navigation_view);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);//实例化一个ActionBarDrawerToggle
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();//初始化状态
        navigationView.setNavigationItemSelectedListener(this);
        // The logout button is the action view of the drawer menu item at index 4, so reordering
        // the menu changes which item this lookup finds.
        MenuItem logoutMenuItem = navigationView.getMenu().getItem(4);
        logoutButton = logoutMenuItem.getActionView().findViewById(R.id.button_logout);
        // The header is inflated in code, so its text views are looked up on headerView rather
        // than on the activity.
        headerView = navigationView.inflateHeaderView(R.layout.nav_header);
        companyNameText = findViewById(R.id.text_company);
        titleText = findViewById(R.id.text_title);
        nameText = headerView.findViewById(R.id.text_name);
        nvqNoText = headerView.findViewById(R.id.text_nvq);
        nvqEndTimeText = headerView.findViewById(R.id.text_nvq_end);
        pointState7 = findViewById(R.id.point_state7);
        pointState2 = findViewById(R.id.point_state2);
        pointState8 = findViewById(R.id.point_state8);
        pointState6 = findViewById(R.id.point_state6);
        pointState4 = findViewById(R.id.point_state4);
        pointState1 = findViewById(R.id.point_state1);
        // All six badges get the same point mode before showUser fills in their counts.
        pointState1.setPointMode(3);
        pointState4.setPointMode(3);
        pointState6.setPointMode(3);
        pointState8.setPointMode(3);
        pointState2.setPointMode(3);
        pointState7.setPointMode(3);

        stateLabel1 = findViewById(R.id.text_state_label1);
        stateLabel2 = findViewById(R.id.text_state_label2);
        stateLabel3 = findViewById(R.id.text_state_label3);
        stateLabel4 = findViewById(R.id.text_state_label4);
        stateLabel5 = findViewById(R.id.text_state_label5);
        stateLabel6 = findViewById(R.id.text_state_label6);

        rotatingCircle = findViewById(R.id.rotator);
        layoutTabAll = findViewById(R.id.layout_all);
        layoutTabPending = findViewById(R.id.layout_pending);
        layoutTabDelivering = findViewById(R.id.layout_delivering);
        layoutTabSigned = findViewById(R.id.layout_signed);
        layoutTabReturned = findViewById(R.id.layout_returned);
        layoutTabException = findViewById(R.id.layout_exception);
        layoutWebView = findViewById(R.id.layout_webview);

        int drawablewidth = (AppUtils.getScreenWidth(this) / 4);
        int drawableHeight = AppUtils.dp2px(this, 24.0F);
        // The title follows the mode, and only danger mode makes the web view tile visible;
        // otherwise that tile keeps its layout visibility.
        if (AppUtils.isDanger) {
            titleText.setText("危险货物运单");
            layoutWebView.setVisibility(View.VISIBLE);
        } else {
            titleText.setText("城市配送运单");
        }

        layoutTabAll.setOnClickListener(this);
        layoutTabPending.setOnClickListener(this);
        layoutTabDelivering.setOnClickListener(this);
        layoutTabSigned.setOnClickListener(this);
        layoutTabReturned.setOnClickListener(this);
        layoutTabException.setOnClickListener(this);
        layoutWebView.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
    }

    /**
     * Creates a new dialog on every call. showLoading(boolean) shows or dismisses whichever dialog
     * this call created last, so this must run before the presenter can call it.
     */
    public void showLoading() {
        loadingDialog = new LoadingDialog(this, R.drawable.progress_operate, "正在加载...", R.mipmap.ic_dialog_loading);
        loadingDialog.show();
    }

    @Override
    public void onBackPressed() {

        // Back closes an open drawer first. Otherwise it sends a home-screen intent, which leaves
        // this activity alive instead of finishing it.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            //返回桌面
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks arriving faster than AppUtils.isClickAllowed permits are dropped. TAB_NUMBER
        // follows the task screen's tab order, not the tile order: all 0, pending 1, returned 2,
        // delivering 3, signed 4, exception 5. For example, the returned tile opens tab 2 even
        // though it comes after signed here.
        Intent intent = new Intent();
        if (!AppUtils.isClickAllowed()) {
            return;
        }
        if (v.getId() == R.id.layout_all) {
            intent.putExtra("TAB_NUMBER", 0);
            startTaskActivity(AppUtils.isDanger, intent);
            pendingRefresh = 1;
        } else if (v.getId() == R.id.layout_pending) {
            intent.putExtra("TAB_NUMBER", 1);
            startTaskActivity(AppUtils.isDanger, intent);
            pendingRefresh = 1;
        } else if (v.getId() == R.id.layout_delivering) {
            intent.putExtra("TAB_NUMBER", 3);
            startTaskActivity(AppUtils.isDanger, intent);
            pendingRefresh = 1;
        } else if (v.getId() == R.id.layout_signed) {
            intent.putExtra("TAB_NUMBER", 4);
            startTaskActivity(AppUtils.isDanger, intent);
            pendingRefresh = 1;
        } else if (v.getId() == R.id.layout_returned) {
            intent.putExtra("TAB_NUMBER", 2);
            startTaskActivity(AppUtils.isDanger, intent);
            pendingRefresh = 1;
        } else if (v.getId() == R.id.layout_exception) {
            intent.putExtra("TAB_NUMBER", 5);
            startTaskActivity(AppUtils.isDanger, intent);
            pendingRefresh = 1;
        } else if (v.getId() == R.id.layout_webview) {
            // The web view screen gets an empty order id list under the key TransTaskActivity
            // uses.
            intent.putExtra(TransTaskActivity.orderIdsKey, "");
            IntentHelper.getInstance().startActivityWithIntent(this, WebViewActivity.class, intent);
        } else if (v.getId() == R.id.layout_all_type) {
            intent.putExtra("TAB_NUMBER", 0);
            startTaskActivity(AppUtils.isDanger, intent);
            pendingRefresh = 1;
        } else if (v.getId() == R.id.button_logout) {
            // Logout is not done here. The button only opens a confirmation dialog: its first
            // button gets LoginClickListener and its second gets DismissClickListener.
            MessageDialog.Builder builder = MessageDialog.builder(this);
            builder.setTitle("退出");
            builder.setMessage("您确认要退出智慧货运吗？");
            builder.addButton("退出", new LoginClickListener(this));
            builder.addButton("取消", new DismissClickListener(this));
            confirmDialog = builder.build();
            confirmDialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so that the layout inflates with it.
        setTheme(R.style.AppBaseTheme);
        setContentView(R.layout.activity_main);
        // The danger flag is restored before the login check, so it is already set even when the
        // user is sent to login.
        AppUtils.isDanger = (boolean) SharedPreferencesHelper.getValue(this, KEY_IS_DANGER, false);
        // Returning early skips view setup, location and the presenter call on an activity that is
        // already finishing.
        if (!ensureLoggedIn()) {
            return;
        }
        initViews();
        // The state changes send the position that the location client keeps in prefs.
        LocationHelper.getInstance().startLocation(this);
        // The dialog must exist before loadUserInfo, because the presenter toggles it through
        // showLoading(boolean).
        showLoading();
        presenter.loadUserInfo(isNetworkAvailable(), AppUtils.isDanger, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's work and stops the location updates started in onCreate.
        presenter.releaseDisposables();
        LocationHelper.getInstance().stopLocation(this);
        pendingRefresh = 0;
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Update check leaves the drawer open and does not flag a refresh. The other three items
        // close the drawer and set pendingRefresh so the home data reloads on return. Returning
        // true marks the item as handled.
        int itemId = item.getItemId();
        if (itemId == R.id.menu_check_update) {
            checkUpdate(false);
        } else if (itemId == R.id.menu_modify_password) {
            IntentHelper.getInstance().startActivity(this, ModifyActivity.class);
            drawerLayout.closeDrawer(GravityCompat.START);
            pendingRefresh = 1;
        } else if (itemId == R.id.menu_about) {
            IntentHelper.getInstance().startActivity(this, AboutActivity.class);
            drawerLayout.closeDrawer(GravityCompat.START);
            pendingRefresh = 1;
        } else if (itemId == R.id.menu_qrcode) {
            IntentHelper.getInstance().startActivityWithParcelableKeepOpen(this, QRCodeActivity.class, null);
            drawerLayout.closeDrawer(GravityCompat.START);
            pendingRefresh = 1;
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Analytics pause and resume are paired with the activity lifecycle so that session time
        // is counted.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The reload reuses the loading dialog made in onCreate; this path does not create a new
        // one.
        if (pendingRefresh != 0) {
            presenter.loadUserInfo(isNetworkAvailable(), AppUtils.isDanger, this);
        }
    }

    /**
     * Clears the stored login flag so the next launch also goes to login, then opens LoginActivity
     * and finishes this screen; goToLoginPage does the same.
     */
    @Override
    public void onPageTokenExpired() {
        SharedPreferencesHelper.putValue(this, KEY_IS_LOGIN, false);
        IntentHelper.getInstance().startActivityAndFinish(this, LoginActivity.class);
    }

    @Override
    public LoginPresenter2 getPresenter() {
        return new LoginPresenter2();
    }

    @Override
    public UserApi getModel() {
        return new UserApiImpl();
    }

    @Override
    public void goToLoginPage() {
        SharedPreferencesHelper.putValue(this, KEY_IS_LOGIN, false);
        IntentHelper.getInstance().startActivityAndFinish(this, LoginActivity.class);
    }

    @Override
    public void showUser(UserBean data) {
        if (data != null) {
            SharedPreferencesHelper.putValue(this, "nickName", data.getEmployeeInfo().getName());
            companyNameText.setText(data.getEmployeeInfo().getEnterpriseName());
            nameText.setText(data.getEmployeeInfo().getName());
            nvqNoText.setText(data.getEmployeeInfo().getNvqNo());
            nvqEndTimeText.setText(DateFormatter.getInstance().formatDate(data.getEmployeeInfo().getEndNvqTime() * 1000L));
            pointState1.setMessageNum(getStateCount(data.waybillStateCount, 1));
            pointState2.setMessageNum(getStateCount(data.waybillStateCount, 2));
            pointState6.setMessageNum(getStateCount(data.waybillStateCount, 6));
            pointState7.setMessageNum(getStateCount(data.waybillStateCount, 7));
            pointState8.setMessageNum(getStateCount(data.waybillStateCount, 8));
            pointState4.setMessageNum(getStateCount(data.waybillStateCount, 4));
            pointState1.setHaveMesage(true);
            pointState4.setHaveMesage(true);
            pointState6.setHaveMesage(true);
            pointState8.setHaveMesage(true);
            pointState2.setHaveMesage(true);
            pointState7.setHaveMesage(true);
            SharedPreferencesHelper.putValue(this, "USER_INFO", data.getEmployeeInfo().getRelationUserName() + "," + data.getEmployeeInfo().getRelationUserId());
        }
    }

    @Override
    public void onUserResult(BaseModel baseModel) {
        // Only a result code of 1 counts as a successful logout: it removes the push alias, clears
        // the login flag and returns to login. Any other result, or null, changes nothing here.
        if (baseModel != null && baseModel.getResult() == 1) {
            JPushInterface.deleteAlias(MyApplication.getInstance().getApplicationContext(), 0);
            SharedPreferencesHelper.putValue(this, KEY_IS_LOGIN, false);
            IntentHelper.getInstance().startActivityAndFinish(this, LoginActivity.class);
        }
    }

    @Override
    public void showToast(String msg) {
        // An empty or missing message falls back to a generic request-failed text.
        if (!StringUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "请求失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoading(boolean show) {
        // Reuses the dialog from showLoading() instead of creating one.
        if (show) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    /**
     * Returns the count of the first entry whose type matches, or 0 when the list is null, empty
     * or has no such type. For example, entries {type 2, count 5} and {type 2, count 9} with type
     * 2 give 5.
     */
    private int getStateCount(List<StateCount> stateCounts, int type) {
        int count = 0;
        if (stateCounts != null && stateCounts.size() > 0) {
            Iterator<StateCount> iterator = stateCounts.iterator();
            while (iterator.hasNext()) {
                StateCount stateCount = iterator.next();
                if (stateCount.getType() == type) {
                    count = stateCount.getCount();
                    break;
                }
            }
        }
        return count;
    }

    /**
     * The same intent extras go to TransTaskActivity in danger mode and to GeneralTaskActivity
     * otherwise.
     */
    private void startTaskActivity(boolean isDanger, Intent intent) {
        if (isDanger) {
            IntentHelper.getInstance().startActivityWithIntent(this, TransTaskActivity.class, intent);
        } else {
            IntentHelper.getInstance().startActivityWithIntent(this, GeneralTaskActivity.class, intent);
        }
    }

    @Override
    public void onDetailsReceived(final WaybillDetailsBean bean) {
        if (bean != null) {
            if (isActivityRunning(HomeActivity.class.getName())) {
                runOnUiThread(new WaybillDetailRunnable(this, bean));
            }
        }
    }

    @Override
    public UserView getView() {
        return this;
    }

}
