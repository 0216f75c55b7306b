/*
 * Connects the list fragment's view fields to the views in its inflated layout, and later
 * disconnects them. The constructor looks up each id under the source view and stores the view in
 * the fragment; findRequiredViewAsType throws if a view is absent or of another type. unbind nulls
 * every field the constructor set, and the fragment's null checks on mRefreshLayout and
 * mRlContentStatus rely on that.
 */
package com.car.videoclaim.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.videoclaim.release.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mIvContentStatus = Utils.findRequiredViewAsType(source, R.id.iv_content_status, "field 'mIvContentStatus'", ImageView.class);
    target.mTvContentStatus = Utils.findRequiredViewAsType(source, R.id.tv_content_status, "field 'mTvContentStatus'", TextView.class);
    target.mRlContentStatus = Utils.findRequiredViewAsType(source, R.id.rl_content_status, "field 'mRlContentStatus'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mIvContentStatus = null;
    target.mTvContentStatus = null;
    target.mRlContentStatus = null;
    target.mRefreshLayout = null;
  }
}
