// Stand-in for an internal class of Tencent's TRTC SDK, kept under the SDK's shipped name because VideoActivity
// reads its field d (the camera) by reflection: the camera capturer, on android.hardware.Camera.
package com.tencent.liteav.capturer;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import java.io.IOException;
import java.util.List;

public class a_2 {

    /** The open camera, or null. */
    Camera d;
    boolean front = true;

    /** Opens the camera facing front (or back), else the first camera there is. */
    public boolean open(boolean front) {
        close();
        int count = Camera.getNumberOfCameras();
        int id = -1;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if ((info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) == front) {
                id = i;
                break;
            }
        }
        if (id < 0 && count > 0) {
            id = 0;
        }
        if (id < 0) {
            return false;
        }
        try {
            d = Camera.open(id);
        } catch (RuntimeException e) {
            return false;
        }
        Camera.getCameraInfo(id, info);
        this.front = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        return true;
    }

    public boolean isFront() {
        return front;
    }

    public void startPreview(SurfaceTexture surface) {
        if (d == null) {
            return;
        }
        try {
            d.setPreviewTexture(surface);
        } catch (IOException ignored) {
            // the preview runs without a picture on screen
        }
        d.startPreview();
    }

    public boolean setTorch(boolean on) {
        if (d == null) {
            return false;
        }
        Camera.Parameters parameters = d.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        if (modes == null || !modes.contains(mode)) {
            return false;
        }
        parameters.setFlashMode(mode);
        d.setParameters(parameters);
        return true;
    }

    public void close() {
        if (d != null) {
            d.stopPreview();
            d.release();
            d = null;
        }
    }
}
