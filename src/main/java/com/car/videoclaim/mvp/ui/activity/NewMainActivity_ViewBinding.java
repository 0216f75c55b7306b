/*
 * Butter Knife binding for NewMainActivity. The constructors find the tab layout and view pager by
 * id under the given root and assign them to the activity's fields, and findRequiredViewAsType
 * fails if a view is missing or of the wrong type. unbind nulls those fields.
 */
package com.car.videoclaim.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.car.videoclaim.release.R;
import com.car.videoclaim.widget.NoAniViewPager;

public class NewMainActivity_ViewBinding implements Unbinder {
    public NewMainActivity target;

    @UiThread
    public NewMainActivity_ViewBinding(NewMainActivity target) {
        // With no root given, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewMainActivity_ViewBinding(NewMainActivity target, View source) {
        this.target = target;

        target.mMainTabLayout = Utils.findRequiredViewAsType(source, R.id.main_tab_layout, "field 'mMainTabLayout'", XTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoAniViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NewMainActivity target = this.target;
        // target is cleared after the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMainTabLayout = null;
        target.mViewPager = null;
    }
}
