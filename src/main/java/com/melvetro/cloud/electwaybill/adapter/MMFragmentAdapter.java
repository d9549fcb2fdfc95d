/*
 * Pages a fixed list of fragments in a ViewPager and titles each page from a parallel list of
 * strings, so pageTitles needs an entry for every fragment position.
 */
package com.melvetro.cloud.electwaybill.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class MMFragmentAdapter extends FragmentPagerAdapter {

    private Context context;
    private List<Fragment> fragments;
    private List<String> pageTitles;

    public MMFragmentAdapter(FragmentManager fm, Context context, List<Fragment> fragments, List<String> pageTitles) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
        this.pageTitles = pageTitles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitles.get(position);
    }

    /**
     * Left empty without calling super, so pages moved away from are not detached by the adapter
     * and keep their fragments' views.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }
}
