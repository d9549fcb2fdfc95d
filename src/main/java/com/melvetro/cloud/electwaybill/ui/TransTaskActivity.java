/*
 * Shows transport tasks split by status into swipeable tabs. onCreate reads the starting tab index
 * from the intent, builds the title and fragment lists, then binds one fragment per title to a
 * ViewPager linked to a TabLayout. A page-change listener moves the tab strip when the pager is
 * swiped, and a TabSelectedListener handles taps on tabs. Waybill details from the presenter
 * trigger a TabResetTask on the UI thread. A result for request 300 goes to MFragment's shared
 * instance under the second status title.
 */
package com.melvetro.cloud.electwaybill.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvetro.cloud.electwaybill.R;
import com.melvetro.cloud.electwaybill.adapter.MMFragmentAdapter;
import com.melvetro.cloud.electwaybill.bean.WaybillDetailsBean;
import com.melvetro.cloud.electwaybill.fragment.MFragment;
import com.melvetro.cloud.electwaybill.listener.SimpleView;
import com.melvetro.cloud.electwaybill.marker.SettingsApi;
import com.melvetro.cloud.electwaybill.marker.SettingsApiImpl;
import com.melvetro.cloud.electwaybill.presenter.ReceiptPresenter;
import com.melvetro.cloud.electwaybill.utils.AppUtils;
import com.melvetro.cloud.electwaybill.utils.IntentHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class TransTaskActivity extends BaseMvpActivity<SettingsApi, SimpleView
        , ReceiptPresenter> implements SimpleView, View.OnClickListener {

    /**
     * Index of the page shown first, taken from the TAB_NUMBER extra before initViews reads it.
     */
    private int selectedTab = 0;

    private ImageButton backButton;
    private ImageButton moreButton;
    private Button rightButton;
    private TextView titleView;
    private TabLayout tabLayout;

    private List<String> tabTitles;
    ViewPager viewPager;
    List<Fragment> fragments;
    private MMFragmentAdapter pagerAdapter;

//  自增数
    private int id = 0;

    public static String orderIdsKey = "ORDER_IDS";

    /**
     * Needs initTabTitles to have run, because the loop below reads tabTitles and appends to
     * fragments.
     */
    public void initViews() {
        backButton = findViewById(R.id.back_button);
        titleView = findViewById(R.id.title);
        rightButton = findViewById(R.id.right_button);
        moreButton = findViewById(R.id.more_button);
        moreButton.setVisibility(View.GONE);
        moreButton.setImageResource(R.drawable.ic_add);
        rightButton.setVisibility(View.GONE);
        titleView.setText(getResources().getString(R.string.trans_task));

        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.view_pager);

        tabLayout.setupWithViewPager(viewPager);

        backButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);

        // Each title yields one tab and one fragment at the same list index, with the fragment
        // numbered by id; for example, the third title gets fragment number 2.
        for (String title : tabTitles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
            MFragment fragment = MFragment.newInstance(title, id);
            fragments.add(fragment);
            id++;
        }

        // The adapter is built after the loop, so it receives both lists already filled with all
        // eight entries.
        pagerAdapter = new MMFragmentAdapter(getSupportFragmentManager(), TransTaskActivity.this, fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        // With no TAB_NUMBER extra this is 0, the first status tab.
        viewPager.setCurrentItem(selectedTab);
        // Keeps the tab strip's indicator in step as the user swipes between pages.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // Taps on tabs are handled by TabSelectedListener, which is given this activity.
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(TransTaskActivity.this));

    }

    /**
     * Fixes the eight status titles in tab order and creates the empty fragment list that
     * initViews fills. onActivityResult refers to the second title by its exact text.
     */
    public void initTabTitles() {
        tabTitles = new ArrayList<>();
        fragments = new ArrayList<>();
        tabTitles.add("待确认");
        tabTitles.add("待自检");
        tabTitles.add("自检通过");
        tabTitles.add("已发车");
        tabTitles.add("已到站");
        tabTitles.add("已收车");
        tabTitles.add("已拒绝");
        tabTitles.add("自检未通过");
    }

    @Override
    public void onDetailsReceived(WaybillDetailsBean bean) {
        // A null bean, or a callback that arrives while this activity is not the running one, is
        // ignored. The reset goes through runOnUiThread so it touches the views on the main thread
        // whatever thread delivers the callback.
        if (bean != null && isActivityRunning(TransTaskActivity.class.getName())) {
            runOnUiThread(new TabResetTask(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 300 with returned data, the INDEX extra (or -1 when absent) is sent to
        // MFragment's static instance, tagged with the same text as the second entry in tabTitles.
        if (requestCode == 300 && data != null) {
            MFragment.instance.onEvent("待自检", data.getIntExtra("INDEX", -1));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme);
        setContentView(R.layout.activity_trans_task);
        // The tab index is read before initViews, which selects that page.
        selectedTab = getIntent().getIntExtra("TAB_NUMBER", 0);
        initTabTitles();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        id = 0;
    }

    @Override
    public ReceiptPresenter getPresenter() {
        return new ReceiptPresenter();
    }

    @Override
    public SettingsApi getModel() {
        return new SettingsApiImpl();
    }

    @Override
    public SimpleView getView() {
        return this;
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling, so leaving uses IntentHelper's finish animation, the
        // same as the back button.
        IntentHelper.getInstance().finishWithAnimation(this);
    }

    @Override
    public void onClick(View view) {
        // Clicks count only when AppUtils.isClickAllowed returns true; only the back button id
        // then leads to an action.
        if (AppUtils.isClickAllowed()) {
            if (view.getId() == R.id.back_button) {
                IntentHelper.getInstance().finishWithAnimation(this);
            } else {
                view.getId();
            }
        }
    }

    public void onTabScrolled(int position, int positionOffset) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with MobclickAgent.onPause in onPause so the analytics library can time this
        // screen.
        MobclickAgent.onResume(TransTaskActivity.this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(TransTaskActivity.this);
    }

}
