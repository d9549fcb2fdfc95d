/*
 * Runnable that moves the pager to its first tab and reloads that tab. The cast needs the first
 * fragment to be an MFragment.
 */
package com.melvetro.cloud.electwaybill.ui;

import com.melvetro.cloud.electwaybill.fragment.MFragment;

/**
 * 重置选项卡
 */
class TabResetTask implements Runnable {

    final TransTaskActivity activity;

    TabResetTask(TransTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.viewPager.setCurrentItem(0);
        ((MFragment) activity.fragments.get(0)).lazyLoad();
    }
}
