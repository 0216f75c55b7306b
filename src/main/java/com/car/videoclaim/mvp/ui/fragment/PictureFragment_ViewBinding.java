/*
 * Looks up the picture fragment's recycler view, refresh layout, and the three parts of the
 * empty-status overlay by id inside the given root view. It stores them on the fragment's fields
 * and clears them again in unbind. The fields can be used only between construction and unbind.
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

public class PictureFragment_ViewBinding implements Unbinder {
  public PictureFragment target;

  @UiThread
  public PictureFragment_ViewBinding(PictureFragment target, View source) {
    this.target = target;

    // A lookup whose id is missing or has a different view type fails right away and names the
    // field in its message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mIvContentStatus = Utils.findRequiredViewAsType(source, R.id.iv_content_status, "field 'mIvContentStatus'", ImageView.class);
    target.mTvContentStatus = Utils.findRequiredViewAsType(source, R.id.tv_content_status, "field 'mTvContentStatus'", TextView.class);
    target.mRlContentStatus = Utils.findRequiredViewAsType(source, R.id.rl_content_status, "field 'mRlContentStatus'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureFragment target = this.target;
    // target is nulled by the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound view drops the fragment's references to its destroyed layout; the
    // fragment's event handlers check mRefreshLayout for null.
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mIvContentStatus = null;
    target.mTvContentStatus = null;
    target.mRlContentStatus = null;
  }
}
