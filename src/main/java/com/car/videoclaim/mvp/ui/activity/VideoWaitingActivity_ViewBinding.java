/*
 * Binds the three views of the queue screen into VideoWaitingActivity and sends taps on fl_phone
 * to its no-argument onViewClicked. Lookups start at the decor view by default and throw if an id
 * is missing or has another type. unbind clears the fields, detaches the listener, and throws if
 * called twice.
 */
package com.car.videoclaim.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.car.videoclaim.release.R;

public class VideoWaitingActivity_ViewBinding implements Unbinder {
  public VideoWaitingActivity target;

  public View viewPhone;

  @UiThread
  public VideoWaitingActivity_ViewBinding(VideoWaitingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoWaitingActivity_ViewBinding(final VideoWaitingActivity target, View source) {
    this.target = target;

    View view;
    // The single lookup feeds both the mFlPhone field and the click listener.
    view = Utils.findRequiredView(source, R.id.fl_phone, "field 'mFlPhone' and method 'onViewClicked'");
    target.mFlPhone = Utils.castView(view, R.id.fl_phone, "field 'mFlPhone'", FrameLayout.class);
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no view argument because fl_phone is the only view bound to it.
        target.onViewClicked();
      }
    });
    target.mTvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'mTvCountDown'", TextView.class);
    target.mLlWaiting = Utils.findRequiredViewAsType(source, R.id.ll_waiting, "field 'mLlWaiting'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoWaitingActivity target = this.target;
    // A target of null means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlPhone = null;
    target.mTvCountDown = null;
    target.mLlWaiting = null;

    viewPhone.setOnClickListener(null);
    viewPhone = null;
  }
}
