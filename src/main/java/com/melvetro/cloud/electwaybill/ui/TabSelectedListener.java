/*
 * Binds tab selection to TransTaskActivity's viewPager, so viewPager must be set before this is
 * built.
 */
package com.melvetro.cloud.electwaybill.ui;

import android.support.design.widget.TabLayout;

/**
 * Shows the page of the tab that was selected.
 */
class TabSelectedListener extends TabLayout.ViewPagerOnTabSelectedListener {

    TabSelectedListener(TransTaskActivity activity) {
        super(activity.viewPager);
    }
}
