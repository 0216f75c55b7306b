/*
 * Binds the search screen's views to SearchActivity fields and routes clicks on the delete and
 * close views to its onViewClicked. Views that carry a click listener are also kept in fields of
 * this binding, so unbind can remove each listener after nulling the activity's fields. Unbind may
 * run only once.
 */
package com.car.videoclaim.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car.videoclaim.release.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  public SearchActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  public View deleteView;

  public View closeView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    // The view is found once, then cast to the field's type and reused as the click source, so the
    // field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.fl_delete, "field 'mFlDelete' and method 'onViewClicked'");
    target.mFlDelete = Utils.castView(view, R.id.fl_delete, "field 'mFlDelete'", FrameLayout.class);
    deleteView = view;
    // The debouncing listener drops a click that arrives before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvContentStatus = Utils.findRequiredViewAsType(source, R.id.tv_content_status, "field 'mTvContentStatus'", TextView.class);
    target.mRlContentStatus = Utils.findRequiredViewAsType(source, R.id.rl_content_status, "field 'mRlContentStatus'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The close view has no activity field; closeView holds the only reference to it here.
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    closeView = view;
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
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;
    target.mFlDelete = null;
    target.mRecyclerView = null;
    target.mTvContentStatus = null;
    target.mRlContentStatus = null;
    target.mRefreshLayout = null;

    // Each listener captures target, so detaching it ends the view's hold on the activity.
    deleteView.setOnClickListener(null);
    deleteView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
