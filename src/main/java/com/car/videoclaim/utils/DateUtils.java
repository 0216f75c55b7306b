/*
 * Formats timestamps for display.
 */
package com.car.videoclaim.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Milliseconds since the epoch as "yyyy-MM-dd HH:mm:ss" in the device's time zone.
     */
    public static String getDateToString(long milliseconds) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe; for
        // example, 0 gives 1970-01-01 08:00:00 in a UTC+8 zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(milliseconds));
    }
}
