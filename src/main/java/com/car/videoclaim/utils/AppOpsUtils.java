/*
 * Reports whether a single system app-op is allowed for this app.
 */
package com.car.videoclaim.utils;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;

import java.lang.reflect.Method;

public class AppOpsUtils {

    /**
     * Whether the system's app-op with the given code (e.g. 13, calling a phone) is allowed for
     * this app. The int-code check is not public API, so it is reached by reflection; where it
     * cannot be reached, the op is taken as allowed.
     */
    public static boolean isAllowed(Context context, int op) {
        AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        try {
            // The method is looked up on each call; any failure, whether the method is missing,
            // the invoke fails or the manager is null, lands in the catch.
            Method check = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class);
            int mode = (Integer) check.invoke(manager, op, Process.myUid(), context.getPackageName());
            // Only MODE_ALLOWED counts as allowed; ignored, errored and default modes all give
            // false.
            return mode == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            KLog.e("AppOps检查失败：" + e.getMessage());
            return true;
        }
    }
}
