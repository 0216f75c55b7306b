/*
 * Looks up string resources through the application context, without needing an activity.
 */
package com.car.videoclaim.utils;

import com.car.videoclaim.app.AppApplication;

public class ResourcesUtils {

    public static String getString(int resId) {
        return AppApplication.getContext().getString(resId);
    }
}
