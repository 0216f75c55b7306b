/*
 * Binds CarInsuranceFragment's eight annotated views. The constructor finds each view by id in the
 * inflated source view and assigns it to the matching fragment field with a type check. unbind
 * nulls the same fields and drops the target reference. findRequiredViewAsType throws when a view
 * is missing or has a different type, so layout ids and field types must match the @BindView
 * annotations.
 */
package com.car.videoclaim.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.car.videoclaim.release.R;
import com.car.videoclaim.widget.NoAniViewPager;

public class CarInsuranceFragment_ViewBinding implements Unbinder {
  public CarInsuranceFragment target;

  @UiThread
  public CarInsuranceFragment_ViewBinding(CarInsuranceFragment target, View source) {
    // Kept only so that unbind knows which fragment's fields to clear.
    this.target = target;

    target.mIvMainBackground = Utils.findRequiredViewAsType(source, R.id.iv_main_background, "field 'mIvMainBackground'", ImageView.class);
    target.mIvVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'mIvVideo'", ImageView.class);
    target.mIvCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'mIvCamera'", ImageView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", XTabLayout.class);
    target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoAniViewPager.class);
    target.mRlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'mRlSearch'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarInsuranceFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views once the fragment's view is torn down. Reading them
    // afterwards yields null.
    target.mIvMainBackground = null;
    target.mIvVideo = null;
    target.mIvCamera = null;
    target.mTabLayout = null;
    target.mIvSearch = null;
    target.mTvContent = null;
    target.mViewPager = null;
    target.mRlSearch = null;
  }
}
