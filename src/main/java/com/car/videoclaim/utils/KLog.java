/*
 * Wraps android.util.Log behind one static switch: every level has a tagged and an untagged
 * overload, both pass through enabled, and the untagged ones log under the fixed tag "KLog".
 */
package com.car.videoclaim.utils;

import android.util.Log;

/**
 * App log: writes through android.util.Log while switched on by init(true).
 */
public class KLog {
    private static final String TAG = "KLog";
    /**
     * Starts as true, so anything logged before init is called still prints.
     */
    private static boolean enabled = true;

    public static void init(boolean isShowLog) {
        enabled = isShowLog;
    }

    public static void d(Object msg) {
        d(TAG, msg);
    }

    public static void d(String tag, Object msg) {
        // String.valueOf turns a null message into the text "null" instead of throwing.
        if (enabled) Log.d(tag, String.valueOf(msg));
    }

    public static void i(Object msg) {
        i(TAG, msg);
    }

    public static void i(String tag, Object msg) {
        if (enabled) Log.i(tag, String.valueOf(msg));
    }

    public static void w(Object msg) {
        w(TAG, msg);
    }

    public static void w(String tag, Object msg) {
        if (enabled) Log.w(tag, String.valueOf(msg));
    }

    public static void e(Object msg) {
        e(TAG, msg);
    }

    public static void e(String tag, Object msg) {
        if (enabled) Log.e(tag, String.valueOf(msg));
    }
}
