/*
 * Moves the task pager to its first tab and calls lazyLoad on that tab's fragment. The cast holds
 * because initViews fills fragments only with GeneralFragments.
 */
package com.melvetro.cloud.electwaybill.ui.general;

import com.melvetro.cloud.electwaybill.fragment.GeneralFragment;

class ShowFirstTabRunnable implements Runnable {

    final GeneralTaskActivity activity;

    ShowFirstTabRunnable(GeneralTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.viewPager.setCurrentItem(0);
        GeneralFragment fragment = (GeneralFragment) activity.fragments.get(0);
        fragment.lazyLoad();
    }
}
