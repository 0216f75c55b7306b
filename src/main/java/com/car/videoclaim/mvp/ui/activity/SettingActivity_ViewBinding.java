/*
 * Binds the settings screen's views to SettingActivity fields and sends clicks on the back,
 * clean-cache, about-us and exit views to its onViewClicked. Each of those four views is also kept
 * in a field of this binding, so unbind can detach its listener. The update row, the password row
 * and the text views get fields only; the activity handles their clicks itself. Unbind nulls every
 * field once and throws if called again.
 */
package com.car.videoclaim.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car.videoclaim.release.R;

public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity target;

  /**
   * These four references exist only for unbind; each is set in the constructor next to its
   * listener.
   */
  public View backView;

  public View cleanCacheView;

  public View aboutUsView;

  public View exitView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Without an explicit root the lookups search the window's decor view, which must already
    // contain the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a failed lookup reports everything
    // that depends on this id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    backView = view;
    // Clicks are debounced and forwarded with the clicked view, whose id onViewClicked switches
    // on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'mToolBarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_clean_cache, "field 'mTvCleanCache' and method 'onViewClicked'");
    target.mTvCleanCache = Utils.castView(view, R.id.tv_clean_cache, "field 'mTvCleanCache'", TextView.class);
    cleanCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The update row gets no listener here; the activity subscribes to its clicks with a throttle
    // instead.
    target.mRlUpdate = Utils.findRequiredViewAsType(source, R.id.rl_update, "field 'mRlUpdate'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_about_us, "field 'mTvAboutUs' and method 'onViewClicked'");
    target.mTvAboutUs = Utils.castView(view, R.id.tv_about_us, "field 'mTvAboutUs'", TextView.class);
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'mTvExit' and method 'onViewClicked'");
    target.mTvExit = Utils.castView(view, R.id.tv_exit, "field 'mTvExit'", TextView.class);
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    // Same for the password row: its clicks are subscribed to in the activity.
    target.mTvModifyPwd = Utils.findRequiredViewAsType(source, R.id.tv_modify_pwd, "field 'mTvModifyPwd'", TextView.class);
    target.mTvNewVersion = Utils.findRequiredViewAsType(source, R.id.tv_new_version, "field 'mTvNewVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mToolBarTitle = null;
    target.mToolbar = null;
    target.mTvCleanCache = null;
    target.mRlUpdate = null;
    target.mTvAboutUs = null;
    target.mTvExit = null;
    target.mTvVersion = null;
    target.mTvModifyPwd = null;
    target.mTvNewVersion = null;

    // Each listener captures target, so detaching it drops the view's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
    cleanCacheView.setOnClickListener(null);
    cleanCacheView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    exitView.setOnClickListener(null);
    exitView = null;
  }
}
