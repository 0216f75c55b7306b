/*
 * Opens the camera through CameraManager's singleton as soon as the preview surface exists,
 * passing the surface and its size. While the view is attached, an orientation listener keeps
 * CameraManager.mDeviceOrientation at the nearest of four codes. Detaching stops the listener, so
 * the last value stays.
 */
package com.car.videoclaim.widget.camera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.OrientationEventListener;
import android.view.TextureView;

/**
 * The camera preview. When its surface is ready it opens the camera through CameraManager, which
 * draws the preview into it; while attached it keeps CameraManager.mDeviceOrientation up to date,
 * which the picture callback uses to turn the photo upright.
 */
public class CameraTextureView extends TextureView implements TextureView.SurfaceTextureListener {

    private final OrientationEventListener orientationListener;

    public CameraTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
        orientationListener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int degrees) {
                // ORIENTATION_UNKNOWN comes when the device lies flat; the previous code is kept
                // then.
                if (degrees == ORIENTATION_UNKNOWN) return;
                // 0: upright, 90: left side up, 180: upside down, 270: right side up.
                int quadrant = ((degrees + 45) / 90) % 4;
                int[] codes = {CameraManager.TOP, CameraManager.RIGHT, CameraManager.BOTTOM, CameraManager.LEFT};
                CameraManager.getInstance().mDeviceOrientation = codes[quadrant];
            }
        };
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Without a usable sensor the listener is never enabled, and mDeviceOrientation keeps
        // whatever it held.
        if (orientationListener.canDetectOrientation()) orientationListener.enable();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Disabled before the view leaves the window so that no further updates arrive for a
        // detached view.
        orientationListener.disable();
        super.onDetachedFromWindow();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        CameraManager.getInstance().openCamera(getContext(), surface, width, height);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release the SurfaceTexture itself. Nothing here
        // tells CameraManager that the surface is gone.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
