/*
 * Looks up the tab layout and the no-animation pager by id inside the given root view and stores
 * them on the fragment's fields. The constructor does the lookups and unbind clears them, so the
 * fields are usable only between those two calls.
 */
package com.car.videoclaim.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.car.videoclaim.release.R;
import com.car.videoclaim.widget.NoAniViewPager;

public class NotCarInsuranceFragment_ViewBinding implements Unbinder {
  public NotCarInsuranceFragment target;

  @UiThread
  public NotCarInsuranceFragment_ViewBinding(NotCarInsuranceFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoAniViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotCarInsuranceFragment target = this.target;
    // The first unbind nulls target, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the views lets the fragment outlive its view hierarchy without holding the views.
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
