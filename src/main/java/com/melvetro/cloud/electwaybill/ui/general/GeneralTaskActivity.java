/*
 * Shows general tasks as eight tabs, each backed by a GeneralFragment in a ViewPager linked to a
 * TabLayout. onCreate reads the starting tab from TAB_NUMBER and builds tabTitles and fragments.
 * initViews then creates one fragment per title and opens the requested tab. When
 * onDetailsReceived gets a non-null bean while this activity is running, ShowFirstTabRunnable
 * moves back to the first tab and reloads it. A result with request code 300 is forwarded to
 * GeneralFragment's static event listener, together with the second tab's title and the returned
 * index.
 */
package com.melvetro.cloud.electwaybill.ui.general;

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
import com.melvetro.cloud.electwaybill.fragment.GeneralFragment;
import com.melvetro.cloud.electwaybill.listener.LoadingView;
import com.melvetro.cloud.electwaybill.marker.SettingsAltApi;
import com.melvetro.cloud.electwaybill.marker.SettingsAltApiImpl;
import com.melvetro.cloud.electwaybill.presenter.BlankPresenter;
import com.melvetro.cloud.electwaybill.ui.BaseMvpActivity;
import com.melvetro.cloud.electwaybill.utils.AppUtils;
import com.melvetro.cloud.electwaybill.utils.IntentHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class GeneralTaskActivity extends BaseMvpActivity<SettingsAltApi, LoadingView, BlankPresenter> implements LoadingView, View.OnClickListener {

    public static String ORDER_IDS_KEY = "ORDER_IDS";
    /**
     * Starting tab from TAB_NUMBER, defaulting to 0. ViewPager clamps it to the pages that exist,
     * so 9 opens the last tab, index 7.
     */
    private int tabNumber = 0;
    private List<String> tabTitles;
    private TabLayout tabLayout;
    /**
     * viewPager and fragments are package-private so that ShowFirstTabRunnable can reach them.
     */
    ViewPager viewPager;
    List<Fragment> fragments;
    private MMFragmentAdapter pagerAdapter;
    /**
     * Counts the fragments created in initViews. Each fragment gets the count as its position,
     * from 0 to 7.
     */
    private int fragmentIndex = 0;

    private TextView titleText;
    private Button confirmButton;
    private ImageButton qrButton;
    private ImageButton backButton;

    @Override
    public LoadingView getView() {
        return this;
    }

    @Override
    public BlankPresenter getPresenter() {
        return new BlankPresenter();
    }

    @Override
    public SettingsAltApi getModel() {
        return new SettingsAltApiImpl();
    }

    @Override
    public void onDetailsReceived(WaybillDetailsBean bean) {
        if (bean != null && isActivityRunning(GeneralTaskActivity.class.getName())) {
            runOnUiThread(new ShowFirstTabRunnable(GeneralTaskActivity.this));
        }
    }

    public void updateCount(int waybillState, int totalRow) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme_Translucent_General);
        setContentView(R.layout.activity_general_task);

        tabNumber = getIntent().getIntExtra("TAB_NUMBER", 0);

        // Must run before initViews, which loops over tabTitles and fills fragments.
        initTabTitles();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fragmentIndex = 0;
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

    @Override
    public void onBackPressed() {
        // The back key finishes with the same animation as the back button, instead of the default
        // behaviour.
        IntentHelper.getInstance().finishWithAnimation(GeneralTaskActivity.this);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is acted on. qrButton is hidden, and its clicks match no branch.
        if (AppUtils.isClickAllowed()) {
            if (v.getId() == R.id.btn_back) {
                IntentHelper.getInstance().finishWithAnimation(GeneralTaskActivity.this);
            }
        }
    }

    public void initViews() {
        backButton = findViewById(R.id.btn_back);
        titleText = findViewById(R.id.title);
        confirmButton = findViewById(R.id.btn_confirm);
        qrButton = findViewById(R.id.btn_qr);
        qrButton.setVisibility(View.GONE);
        qrButton.setImageResource(R.drawable.btn_query);
        confirmButton.setVisibility(View.GONE);
        titleText.setText(getResources().getString(R.string.general_task_title));
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        tabLayout.setupWithViewPager(viewPager);

        backButton.setOnClickListener(this);
        qrButton.setOnClickListener(this);

        // Titles and fragments are added in the same order. Tab position, list index and
        // fragmentIndex therefore agree, and the pager adapter receives both lists.
        for (String title : tabTitles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
            GeneralFragment fragment = GeneralFragment.newInstance(title, fragmentIndex);
            fragments.add(fragment);
            fragmentIndex++;
        }
        pagerAdapter = new MMFragmentAdapter(getSupportFragmentManager(), GeneralTaskActivity.this, fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        // Set after the adapter, so the requested page exists to select.
        viewPager.setCurrentItem(tabNumber);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new GeneralTabSelectedListener(this));
    }

    /**
     * Also creates the fragments list, so it must run before initViews.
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
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 300:
                if (data != null) {
                    // INDEX defaults to -1 when the result carries none. The title passed is the
                    // second tab's.
                    GeneralFragment.eventListener.onEvent("待自检", data.getIntExtra("INDEX", -1));
                }
                break;
            default:
                break;
        }
    }
}
