/*
 * Checks camera access by trying it: it opens the camera, writes back the parameters it just read,
 * and always releases the camera afterwards.
 */
package com.car.videoclaim.utils;

import android.hardware.Camera;

public class PermissionUtil {

    /**
     * Below Android 6 a refused camera permission only shows when the camera is opened, so this
     * opens it and reads its parameters: true if that works.
     */
    public static boolean isCameraCanUse() {
        Camera camera = null;
        try {
            camera = Camera.open();
            camera.setParameters(camera.getParameters());
            return true;
        } catch (Exception e) {
            KLog.e("相机不可用：" + e.getMessage());
            return false;
        } finally {
            // Released in every path, including success, so the probe never keeps hold of the
            // camera.
            if (camera != null) camera.release();
        }
    }
}
