/*
 * Binds the record-info screen's views to the fields of a RecordInfoActivity and clears them
 * again. The constructor looks up each view by id under a root view and assigns it to the matching
 * field. unbind sets the same fields back to null. The two must run in that order, and unbind
 * works once per binding, since it throws when the target is already gone.
 */
package com.car.videoclaim.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.videoclaim.release.R;
import com.jay.easykeyboard.SystemKeyBoardEditText;

public class RecordInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the binding as cleared.
   */
  public RecordInfoActivity target;

  @UiThread
  public RecordInfoActivity_ViewBinding(RecordInfoActivity target) {
    // With no root given, lookups search the window's decor view, so the content layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordInfoActivity_ViewBinding(RecordInfoActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here with an exception
    // that quotes the field name, instead of leaving a null field behind.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'mToolBarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEtCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'mEtCard'", SystemKeyBoardEditText.class);
    target.mIvCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'mIvCamera'", ImageView.class);
    target.mEtNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'mEtNumber'", EditText.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    target.mTvNeedWrite1 = Utils.findRequiredViewAsType(source, R.id.tv_need_write_1, "field 'mTvNeedWrite1'", TextView.class);
    target.mTvNeedWrite2 = Utils.findRequiredViewAsType(source, R.id.tv_need_write_2, "field 'mTvNeedWrite2'", TextView.class);
    target.mTvAlert = Utils.findRequiredViewAsType(source, R.id.tv_alert, "field 'mTvAlert'", TextView.class);
    target.mEtCardArea = Utils.findRequiredViewAsType(source, R.id.et_card_area, "field 'mEtCardArea'", SystemKeyBoardEditText.class);
    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordInfoActivity target = this.target;
    // A second unbind lands here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mToolBarTitle = null;
    target.mToolbar = null;
    target.mEtCard = null;
    target.mIvCamera = null;
    target.mEtNumber = null;
    target.mEtRemark = null;
    target.mBtnSubmit = null;
    target.mTvNeedWrite1 = null;
    target.mTvNeedWrite2 = null;
    target.mTvAlert = null;
    target.mEtCardArea = null;
    target.mRlRoot = null;
  }
}
