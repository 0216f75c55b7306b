/*
 * Fills the tab layout, pager and search bar fields of the insurance tabs fragment from its
 * inflated layout, and clears them again. Each lookup throws if its id is missing or has another
 * view type. After unbind, the fragment's null checks on mTabLayout stop tab switching.
 */
package com.car.videoclaim.mvp.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.car.videoclaim.release.R;
import com.car.videoclaim.widget.NoAniViewPager;

public class NotCarInsurance2Fragment_ViewBinding implements Unbinder {
  public NotCarInsurance2Fragment target;

  @UiThread
  public NotCarInsurance2Fragment_ViewBinding(NotCarInsurance2Fragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoAniViewPager.class);
    target.mRlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'mRlSearch'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotCarInsurance2Fragment target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mRlSearch = null;
  }
}
