/*
 * Turns both measure specs into EXACTLY ones of the same size before DrawerLayout measures.
 */
package com.car.videoclaim.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * A DrawerLayout that may be laid out with wrap_content: DrawerLayout refuses any measure spec
 * other than EXACTLY, so the given sizes are passed on as exact ones.
 */
public class WrapContentDrawerLayout extends DrawerLayout {

    public WrapContentDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With wrap_content the parent usually sends AT_MOST with the space available, so the
        // drawer takes all of that space. The size of an UNSPECIFIED spec is passed on unchanged,
        // and that size may be 0.
        super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY));
    }
}
