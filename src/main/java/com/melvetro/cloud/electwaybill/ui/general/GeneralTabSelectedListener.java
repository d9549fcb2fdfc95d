package com.melvetro.cloud.electwaybill.ui.general;

import android.support.design.widget.TabLayout;

/**
 * Shows the page of the tab that was selected.
 */
class GeneralTabSelectedListener implements TabLayout.OnTabSelectedListener {

    final GeneralTaskActivity activity;

    GeneralTabSelectedListener(GeneralTaskActivity activity) {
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
