/*
 * Feeds a view pager with fragments and tab titles from two caller-supplied lists, matched by
 * index.
 */
package com.car.videoclaim.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {
    public String[]     titles;
    public List<Fragment> fragments;

    public SimpleFragmentPagerAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // The page count comes from titles, so fragments must hold at least as many entries, or
        // getItem throws for the extra index.
        return titles.length;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return titles[i];
    }
}
