/*
 * Fills RecordDetailActivity's toolbar, report-number text, detail area, pager, two tab layouts
 * and submit button from a root view, and unbind nulls them again. Both constructors end in the
 * two-argument one. The short form uses the window's decor view, so the content view must already
 * be set.
 */
package com.car.videoclaim.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.car.videoclaim.release.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds RecordDetailActivity's views into its fields and clears them on unbind. The activity has
 * no click bindings; its clicks are set up with RxView.
 */
public class RecordDetailActivity_ViewBinding implements Unbinder {
    public RecordDetailActivity target;

    @UiThread
    public RecordDetailActivity_ViewBinding(RecordDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecordDetailActivity_ViewBinding(RecordDetailActivity target, View source) {
        this.target = target;

        // Throws if a view is missing or has the wrong type.
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        // The top tab layout uses the XTabLayout library's class, and the bottom one below uses
        // the Material TabLayout. Each id must hold a view of the class given here, or a subclass
        // of it, or the lookup throws.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", XTabLayout.class);
        target.mTvReportNo = Utils.findRequiredViewAsType(source, R.id.tv_report_no, "field 'mTvReportNo'", TextView.class);
        target.mLlDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'mLlDetail'", LinearLayout.class);
        target.mToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'mToolBarTitle'", TextView.class);
        // The androidx Toolbar class is expected here, not the platform one.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        // This is a plain androidx ViewPager, unlike the NoAniViewPager bound for MainActivity.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mBottomTabLayout = Utils.findRequiredViewAsType(source, R.id.bottom_tab_layout, "field 'mBottomTabLayout'", TabLayout.class);
        target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordDetailActivity target = this.target;
        // Guards against a second unbind, since target is null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mTabLayout = null;
        target.mTvReportNo = null;
        target.mLlDetail = null;
        target.mToolBarTitle = null;
        target.mToolbar = null;
        target.mViewPager = null;
        target.mBottomTabLayout = null;
        target.mBtnSubmit = null;
    }
}
