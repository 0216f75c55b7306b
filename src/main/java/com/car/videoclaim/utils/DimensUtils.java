/*
 * Converts dp to pixels using the system display density.
 */
package com.car.videoclaim.utils;

import android.content.res.Resources;

public class DimensUtils {

    public static int dip2px(float dpValue) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 rounds positive values; for example, 10dp at density 2.75 is 27.5 and gives
        // 28.
        return (int) (dpValue * density + 0.5f);
    }
}
