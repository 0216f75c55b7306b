/*
 * Routes the one-argument setCurrentItem to the two-argument form with smoothScroll false, so the
 * page changes at once.
 */
package com.car.videoclaim.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose setCurrentItem jumps to the page without the scroll animation.
 */
public class NoAniViewPager extends ViewPager {

    public NoAniViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item) {
        // Only this overload is overridden, so callers that pass true themselves still get the
        // animation.
        super.setCurrentItem(item, false);
    }
}
