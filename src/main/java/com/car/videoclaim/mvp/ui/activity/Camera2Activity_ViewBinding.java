/*
 * Connects Camera2Activity's annotated fields to views found by id, and routes clicks on the two
 * drawer buttons to onViewClicked. Every lookup is required, so the layout must already be set
 * when the constructor runs. unbind reverses the binding once, clearing the fields and click
 * listeners, and throws if it is called a second time.
 */
package com.car.videoclaim.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car.videoclaim.release.R;
import com.car.videoclaim.widget.WrapContentDrawerLayout;
import com.car.videoclaim.widget.camera.CameraTextureView;

public class Camera2Activity_ViewBinding implements Unbinder {
  public Camera2Activity target;

  /**
   * Kept so that unbind can remove the click listener from this view.
   */
  public View drawerCloseView;

  public View drawerOpenView;

  @UiThread
  public Camera2Activity_ViewBinding(Camera2Activity target) {
    // Searches the whole window by using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Camera2Activity_ViewBinding(final Camera2Activity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has another type, naming the field
    // in the message.
    target.mTextureView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'mTextureView'", CameraTextureView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fl_drawer_close, "field 'mFlDrawerClose' and method 'onViewClicked'");
    target.mFlDrawerClose = Utils.castView(view, R.id.fl_drawer_close, "field 'mFlDrawerClose'", FrameLayout.class);
    drawerCloseView = view;
    // A debouncing listener drops further clicks until the current one has been handled on the
    // main thread, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", WrapContentDrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_drawer_open, "field 'mFlDrawerOpen' and method 'onViewClicked'");
    target.mFlDrawerOpen = Utils.castView(view, R.id.fl_drawer_open, "field 'mFlDrawerOpen'", FrameLayout.class);
    drawerOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mFlPhone = Utils.findRequiredViewAsType(source, R.id.fl_phone, "field 'mFlPhone'", FrameLayout.class);
    target.mFlCamera = Utils.findRequiredViewAsType(source, R.id.fl_camera, "field 'mFlCamera'", FrameLayout.class);
    target.mFlLight = Utils.findRequiredViewAsType(source, R.id.fl_light, "field 'mFlLight'", FrameLayout.class);
    target.mFlChange = Utils.findRequiredViewAsType(source, R.id.fl_change, "field 'mFlChange'", FrameLayout.class);
    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Camera2Activity target = this.target;
    // A second unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextureView = null;
    target.mRecyclerView = null;
    target.mFlDrawerClose = null;
    target.mDrawerLayout = null;
    target.mFlDrawerOpen = null;
    target.mFlPhone = null;
    target.mFlCamera = null;
    target.mFlLight = null;
    target.mFlChange = null;
    target.mRlRoot = null;

    // Listeners are removed so the views no longer call into the activity after unbinding.
    drawerCloseView.setOnClickListener(null);
    drawerCloseView = null;
    drawerOpenView.setOnClickListener(null);
    drawerOpenView = null;
  }
}
