package com.melvetro.cloud.electwaybill.ui;

import android.support.design.widget.TabLayout;

/**
 * Shows the page of the tab that was selected.
 */
class TabSelectedListener implements TabLayout.OnTabSelectedListener {

    final TransTaskActivity activity;

    TabSelectedListener(TransTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
