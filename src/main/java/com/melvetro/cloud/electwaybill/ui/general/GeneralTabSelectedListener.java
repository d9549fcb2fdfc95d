/*
 * Binds tab selection to GeneralTaskActivity's viewPager. The pager is captured here, so viewPager
 * must be assigned first.
 */
package com.melvetro.cloud.electwaybill.ui.general;

import android.support.design.widget.TabLayout;

/**
 * Shows the page of the tab that was selected.
 */
class GeneralTabSelectedListener extends TabLayout.ViewPagerOnTabSelectedListener {

    GeneralTabSelectedListener(GeneralTaskActivity activity) {
        super(activity.viewPager);
    }
}
