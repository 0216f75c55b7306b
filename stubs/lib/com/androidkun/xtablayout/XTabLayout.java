// Stand-in for XTabLayout (not served for androidx), on material's TabLayout: only the members this
// app calls. Tabs are XTabLayout.Tab (a TabLayout.Tab), and the selection listener gets them. In
// layout XML it takes TabLayout's attributes (app:tab...).
package com.androidkun.xtablayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;

public class XTabLayout extends TabLayout {

    public static class Tab extends TabLayout.Tab {
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    private TabLayout.OnTabSelectedListener mSelectedListener;

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected TabLayout.Tab createTabFromPool() {
        return new Tab();
    }

    @Override
    public Tab getTabAt(int index) {
        return (Tab) super.getTabAt(index);
    }

    /** Replaces the listener set by the previous call. */
    public void setOnTabSelectedListener(final OnTabSelectedListener listener) {
        if (mSelectedListener != null) {
            removeOnTabSelectedListener(mSelectedListener);
            mSelectedListener = null;
        }
        if (listener == null) {
            return;
        }
        mSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                listener.onTabSelected((Tab) tab);
            }

            @Override
            public void onTabUnselected(@NonNull TabLayout.Tab tab) {
                listener.onTabUnselected((Tab) tab);
            }

            @Override
            public void onTabReselected(@NonNull TabLayout.Tab tab) {
                listener.onTabReselected((Tab) tab);
            }
        };
        addOnTabSelectedListener(mSelectedListener);
    }
}
