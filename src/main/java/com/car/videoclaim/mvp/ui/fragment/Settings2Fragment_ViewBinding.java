/*
 * Binds Settings2Fragment's annotated fields and click handler to its layout. The constructor
 * looks up each id in the root view and assigns the fragment fields. For the three clickable views
 * it keeps the view and attaches a debouncing listener that calls onViewClicked. unbind reverses
 * this and is valid once.
 */
package com.car.videoclaim.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car.videoclaim.release.R;

public class Settings2Fragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind, and null here marks the binding as cleared.
   */
  public Settings2Fragment target;

  /**
   * The three clickable views are kept so unbind can detach their listeners.
   */
  public View exitView;

  public View aboutUsView;

  public View cleanCacheView;

  @UiThread
  public Settings2Fragment_ViewBinding(final Settings2Fragment target, View source) {
    this.target = target;

    View view;
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    // tv_clean_cache is both a field and a click target, so it is found once, cast for the field,
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_clean_cache, "field 'mTvCleanCache' and method 'onViewClicked'");
    target.mTvCleanCache = Utils.castView(view, R.id.tv_clean_cache, "field 'mTvCleanCache'", TextView.class);
    cleanCacheView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlUpdate = Utils.findRequiredViewAsType(source, R.id.ll_update, "field 'mLlUpdate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_about_us, "field 'mTvAboutUs' and method 'onViewClicked'");
    target.mTvAboutUs = Utils.castView(view, R.id.tv_about_us, "field 'mTvAboutUs'", TextView.class);
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    target.mLlModifyPwd = Utils.findRequiredViewAsType(source, R.id.ll_modify_pwd, "field 'mLlModifyPwd'", LinearLayout.class);
    target.mTvModifyPwd = Utils.findRequiredViewAsType(source, R.id.tv_modify_pwd, "field 'mTvModifyPwd'", TextView.class);
    target.mTvNewVersion = Utils.findRequiredViewAsType(source, R.id.tv_new_version, "field 'mTvNewVersion'", TextView.class);
    // btn_exit has no field, only the click handler, so the view is kept just for its listener.
    view = Utils.findRequiredView(source, R.id.btn_exit, "method 'onViewClicked'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Settings2Fragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeader = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvCleanCache = null;
    target.mLlUpdate = null;
    target.mTvAboutUs = null;
    target.mTvVersion = null;
    target.mLlModifyPwd = null;
    target.mTvModifyPwd = null;
    target.mTvNewVersion = null;

    // Removing the listeners drops their hidden reference to the fragment held by the anonymous
    // classes.
    cleanCacheView.setOnClickListener(null);
    cleanCacheView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    exitView.setOnClickListener(null);
    exitView = null;
  }
}
