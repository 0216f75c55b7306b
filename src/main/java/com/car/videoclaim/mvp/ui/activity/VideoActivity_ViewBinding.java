/*
 * Wires the views of the video call screen into VideoActivity's fields and sends taps on seven of
 * them to a single handler. The constructor finds each required view by id under the source view,
 * casts it to the field's type, and gives each clickable view a debouncing listener that calls
 * target.onViewClicked(v) with the tapped view. References to the clickable views are kept in
 * fields so that unbind can later detach their listeners. unbind clears the activity's fields and
 * listeners and works only once.
 */
package com.car.videoclaim.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car.videoclaim.release.R;
import com.car.videoclaim.video.trtc.widget.videolayout.TRTCVideoLayoutManager;
import com.car.videoclaim.widget.WrapContentDrawerLayout;

public class VideoActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  public VideoActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the other view fields below serve
   * the same purpose.
   */
  public View viewDrawerClose;

  public View viewDrawerOpen;

  public View viewPhone;

  public View viewLight;

  public View viewCamera;

  public View viewChange;

  public View viewSound;

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another type; the string
    // names the field for that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // One lookup serves both the field cast and the listener, because this view is both a bound
    // field and a click source.
    view = Utils.findRequiredView(source, R.id.fl_drawer_close, "field 'mFlDrawerClose' and method 'onViewClicked'");
    target.mFlDrawerClose = Utils.castView(view, R.id.fl_drawer_close, "field 'mFlDrawerClose'", FrameLayout.class);
    viewDrawerClose = view;
    // The debouncing listener drops taps that arrive in quick succession, so a double tap leads to
    // a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven clickable views share onViewClicked, so the activity has to tell them apart by
        // v's id.
        target.onViewClicked(v);
      }
    });
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", WrapContentDrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_drawer_open, "field 'mFlDrawerOpen' and method 'onViewClicked'");
    target.mFlDrawerOpen = Utils.castView(view, R.id.fl_drawer_open, "field 'mFlDrawerOpen'", FrameLayout.class);
    viewDrawerOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_phone, "field 'mFlPhone' and method 'onViewClicked'");
    target.mFlPhone = Utils.castView(view, R.id.fl_phone, "field 'mFlPhone'", FrameLayout.class);
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_light, "field 'mFlLight' and method 'onViewClicked'");
    target.mFlLight = Utils.castView(view, R.id.fl_light, "field 'mFlLight'", FrameLayout.class);
    viewLight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_camera, "field 'mFlCamera' and method 'onViewClicked'");
    target.mFlCamera = Utils.castView(view, R.id.fl_camera, "field 'mFlCamera'", FrameLayout.class);
    viewCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_change, "field 'mFlChange' and method 'onViewClicked'");
    target.mFlChange = Utils.castView(view, R.id.fl_change, "field 'mFlChange'", FrameLayout.class);
    viewChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, views are bound to fields only and get no click listener.
    target.mTRTCVideoLayout = Utils.findRequiredViewAsType(source, R.id.trtc_video_view_layout, "field 'mTRTCVideoLayout'", TRTCVideoLayoutManager.class);
    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
    target.mCdnPlayViewGroup = Utils.findRequiredViewAsType(source, R.id.trtc_cdn_view_group, "field 'mCdnPlayViewGroup'", Group.class);
    target.mRlWater = Utils.findRequiredViewAsType(source, R.id.rl_water, "field 'mRlWater'", RelativeLayout.class);
    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
    target.mIvSound = Utils.findRequiredViewAsType(source, R.id.iv_sound, "field 'mIvSound'", ImageView.class);
    target.mTvWaterInfo = Utils.findRequiredViewAsType(source, R.id.tv_water_info, "field 'mTvWaterInfo'", TextView.class);
    target.mTvWaterLocation = Utils.findRequiredViewAsType(source, R.id.tv_water_location, "field 'mTvWaterLocation'", TextView.class);
    target.mTvWaterAddress = Utils.findRequiredViewAsType(source, R.id.tv_water_address, "field 'mTvWaterAddress'", TextView.class);
    // fl_sound has a click handler but no field on the activity; only viewSound keeps a reference,
    // and that is for unbind.
    view = Utils.findRequiredView(source, R.id.fl_sound, "method 'onViewClicked'");
    viewSound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoActivity target = this.target;
    // A second unbind call throws instead of proceeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mFlDrawerClose = null;
    target.mDrawerLayout = null;
    target.mFlDrawerOpen = null;
    target.mFlPhone = null;
    target.mFlLight = null;
    target.mFlCamera = null;
    target.mFlChange = null;
    target.mTRTCVideoLayout = null;
    target.mIvPhoto = null;
    target.mCdnPlayViewGroup = null;
    target.mRlWater = null;
    target.mRlRoot = null;
    target.mIvSound = null;
    target.mTvWaterInfo = null;
    target.mTvWaterLocation = null;
    target.mTvWaterAddress = null;

    // Removing the listeners stops these views from holding callbacks that reference the activity
    // after unbinding.
    viewDrawerClose.setOnClickListener(null);
    viewDrawerClose = null;
    viewDrawerOpen.setOnClickListener(null);
    viewDrawerOpen = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewLight.setOnClickListener(null);
    viewLight = null;
    viewCamera.setOnClickListener(null);
    viewCamera = null;
    viewChange.setOnClickListener(null);
    viewChange = null;
    viewSound.setOnClickListener(null);
    viewSound = null;
  }
}
