/*
 * Fills MainActivity's header, user info, two tab layouts, icon views, pager and search views from
 * a root view, and unbind sets all of them back to null. A binding keeps its activity in target
 * until unbind, so binding comes first, and unbind may run only once.
 */
package com.car.videoclaim.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.car.videoclaim.release.R;
import com.car.videoclaim.widget.NoAniViewPager;

/**
 * Binds MainActivity's views into its fields and clears them on unbind. MainActivity has no
 * click bindings; its clicks are set up with RxView.
 */
public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // The decor view covers the whole window, so this form works only after the activity's
        // content view is set; before that, the lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // Throws if a view is missing or has the wrong type.
        target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
        // The quoted string names the field in the error message of a failed lookup.
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        target.mLlUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'mLlUserInfo'", LinearLayout.class);
        // tab_layout and main_tab_layout are two separate XTabLayout views; swapping their ids
        // would put each one in the other's field without any error.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", XTabLayout.class);
        target.mMainTabLayout = Utils.findRequiredViewAsType(source, R.id.main_tab_layout, "field 'mMainTabLayout'", XTabLayout.class);
        target.mIvCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'mIvCamera'", ImageView.class);
        target.mIvVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'mIvVideo'", ImageView.class);
        target.mIvSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'mIvSetting'", ImageView.class);
        // The view must be the app's NoAniViewPager class; a plain ViewPager under this id makes
        // the lookup throw.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoAniViewPager.class);
        target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mRlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'mRlSearch'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws, because the first one left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so this binding no longer keeps the activity
        // reachable; the local copy is used for the clearing below.
        this.target = null;

        target.mIvHeader = null;
        target.mTvName = null;
        target.mTvPhone = null;
        target.mLlUserInfo = null;
        target.mTabLayout = null;
        target.mMainTabLayout = null;
        target.mIvCamera = null;
        target.mIvVideo = null;
        target.mIvSetting = null;
        target.mViewPager = null;
        target.mIvSearch = null;
        target.mTvContent = null;
        target.mRlSearch = null;
    }
}
