/*
 * Wraps the legacy android.hardware.Camera API in one shared instance that opens a camera onto a
 * SurfaceTexture, picks picture and preview sizes, starts the preview, toggles torch and facing,
 * and delivers a rotated Bitmap after each shot. Callers get it through getInstance and call
 * openCamera first, because openCamera stores the texture, size and context that startPreviewOut
 * and changeCamera reuse later. isPreviewing and currentCameraType are shared state: takePicture
 * clears isPreviewing, so cancel must restart the preview, and each openCamera flips
 * currentCameraType to choose the next camera id.
 */
package com.car.videoclaim.widget.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.ToneGenerator;

import androidx.annotation.NonNull;

import com.car.videoclaim.utils.BitmapUtils;

import java.io.IOException;
import java.util.List;

public class CameraManager {

    public Camera mCamera;
    public SurfaceTexture mSurfaceTexture;
    /**
     * Set by initCamera and cancel, and cleared by every close path and by takePicture; it gates
     * takePicture and decides whether startPreview stops or starts.
     */
    public boolean isPreviewing = false;
    public int mWidth, mHeight;
    public ToneGenerator mToneGenerator;
    public Context mContext;
    public byte[] mCameraData;
    /**
     * Holds LEFT, TOP, RIGHT or BOTTOM (0 to 3) and is written only by callers; the JPEG callback
     * reads it to pick a rotation, and the default 0 means no rotation.
     */
    public int mDeviceOrientation = 0;
    /**
     * Starts at FRONT so that the first openCamera flips it to BACK and opens camera id 0; after
     * each open it names the type just opened.
     */
    public int currentCameraType = FRONT;
    /*默认情况下，拍照为后置摄像头*/
    public int mCurrentCameraFacing;
    /*当前摄像头 安卓是可以有多个摄像头的*/
    public int cameraId;

    public static final int FRONT = 1; //前置
    public static final int BACK = 2; //后置
    /**
     * Orientation codes for mDeviceOrientation, kept apart from FRONT and BACK even though RIGHT
     * and BACK share the value 2.
     */
    public static final int LEFT = 0;
    public static final int RIGHT = 2;
    public static final int TOP = 1;
    public static final int BOTTOM = 3;

    public static CameraManager mCameraManager;

    /**
     * Returns 1280x720 as soon as it is listed; otherwise returns the size whose height is nearest
     * to height among sizes whose width/height ratio is within 0.1 of height/width, or, if none
     * qualify, the nearest height of all sizes; an empty list gives null.
     */
    public static Camera.Size getOptimalSize(@NonNull List<Camera.Size> sizeList, int width, int height) {
        for (Camera.Size size : sizeList) {
            if (size.width == 1280 && size.height == 720) {
                return size;
            }
        }
        // Example: width 1080 and height 1920 give a target of about 1.78, so 1920x1080 (ratio
        // 1.78) qualifies and 1280x960 (1.33) does not; among qualifying sizes the strict
        // less-than keeps the first of equal height gaps.
        double ASPECT_TOLERANCE = 0.1;
        double targetRatio = (double) height / width;
        Camera.Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;
        // Try to find an size match aspect ratio and size
        for (Camera.Size size : sizeList) {
            double ratio = (double) size.width / size.height;
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) continue;
            if (Math.abs(size.height - height) < minDiff) {
                optimalSize = size;
                minDiff = Math.abs(size.height - height);
            }
        }

        // Cannot find the one match the aspect ratio, ignore the requirement
        if (optimalSize == null) {
            minDiff = Double.MAX_VALUE;
            for (Camera.Size size : sizeList) {
                if (Math.abs(size.height - height) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - height);
                }
            }
        }
        return optimalSize;
    }

    /**
     * Sets JPEG output, picture and preview sizes from getOptimalSize, a 0 degree display rotation
     * and continuous-video focus when the camera lists it, then starts the preview; does nothing
     * when no camera is open.
     */
    private void initCamera(int width, int height) {
        if (mCamera != null) {
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setPictureFormat(ImageFormat.JPEG);
            //设置照片的大小
            Camera.Size optionSize = getOptimalSize(parameters.getSupportedPictureSizes(), width, height);
            parameters.setPictureSize(optionSize.width, optionSize.height);
            //设置预览照片的大小
            optionSize = getOptimalSize(parameters.getSupportedPreviewSizes(), width, height);
            parameters.setPreviewSize(optionSize.width, optionSize.height);
            mCamera.setDisplayOrientation(0);  // 设置预览（度）
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes.contains("continuous-video")) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }
            // None of the changes above reach the camera until this call, so it has to come before
            // startPreview.
            mCamera.setParameters(parameters);
            mCamera.startPreview();
            isPreviewing = true;
        }
    }

    /*
     * 开启预览
     */
    public void startPreview(SurfaceTexture surface, int width, int height) {
        // If a preview is already running this only stops it and leaves isPreviewing true;
        // otherwise it binds the texture and hands off to initCamera, which starts the preview and
        // sets the flag.
        if (isPreviewing) { //开启状态,停止预览
            mCamera.stopPreview();
        } else {
            if (mCamera != null) {
                try {
                    mCamera.setPreviewTexture(surface);
                } catch (IOException t) {
                    // A failed texture binding is only printed, and initCamera still runs.
                    t.printStackTrace();
                }
                //根据宽高来找分辨率
                initCamera(width, height);
            }
        }
    }

    /**
     * An open camera is released first and currentCameraType reset to FRONT, so in that case the
     * flip below always opens the back camera; with no open camera the flip alternates, which is
     * how changeCamera switches facing.
     */
    public void openCamera(Context context, SurfaceTexture texture, int width, int height) {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            currentCameraType = FRONT;
            isPreviewing = false;
            mCamera = null;
        }
        mSurfaceTexture = texture;
        mWidth = width;
        mHeight = height;
        mContext = context;
        // FRONT flips to BACK with camera id 0 and BACK flips to FRONT with id 1, matching the
        // facing chosen from the id just below.
        if (currentCameraType == FRONT) {
            currentCameraType = BACK;
            cameraId = 0;
        } else {
            currentCameraType = FRONT;
            cameraId = 1;
        }
        mCamera = Camera.open(cameraId);
        // The JPEG callback reads this to choose its rotation table; any id other than 1 counts as
        // back-facing.
        mCurrentCameraFacing = cameraId == 1 ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        // Every shown path that leaves mCamera null also clears isPreviewing, so this call binds
        // the texture and starts the preview instead of stopping it.
        startPreview(texture, width, height);
    }


    /**
     * Creates the shared instance lazily; synchronized so that concurrent first calls cannot build
     * two.
     */
    public static synchronized CameraManager getInstance() {
        if (mCameraManager == null) {
            mCameraManager = new CameraManager();
        }
        return mCameraManager;
    }

    /**
     * 停止预览
     */
    public void stopPreviewOut() {
        // Closes the camera and resets currentCameraType to FRONT, so the next openCamera or
        // startPreviewOut opens the back camera.
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            currentCameraType = FRONT;
            isPreviewing = false;
            mCamera = null;
        }
    }

    /**
     * The camera stops its preview when it takes a picture, so this restarts it and re-arms
     * takePicture; an open camera is required.
     */
    public void cancel() {
        /**
         * 这里要重启
         */
        mCamera.startPreview();
        isPreviewing = true;
    }

    /**
     * 重新打开摄像头
     */
    public void startPreviewOut() {
        // Does nothing before the first openCamera, since the stored texture, size and context all
        // come from it.
        if (mSurfaceTexture == null) return;
        // Closing here without resetting currentCameraType makes openCamera flip the facing; after
        // stopPreviewOut the type is FRONT, so this reopens the back camera.
        if (mCamera != null) {
            mCamera.stopPreview();
            isPreviewing = false;
            mCamera.release();
            mCamera = null;
        }
        openCamera(mContext, mSurfaceTexture, mWidth, mHeight);
    }

    /**
     * 只是释放了 mCamera 状态没有重置
     */
    public void stopCamera() {
        // Unlike stopPreviewOut this keeps currentCameraType, so a later open flips from the last
        // facing; it also clears mContext, which openCamera stores again from its argument.
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            isPreviewing = false;
            mCamera.release();
            mCamera = null;
            mContext = null;
        }
    }

    /**
     * 闪光灯
     */
    public void changeFlashLight() {
        // Switches only between off and torch; any other or missing flash mode returns without
        // touching the camera. Needs an open camera.
        Camera.Parameters parameters = mCamera.getParameters();
        //此处需要获取一个boolean值，查看闪光灯是否开启
        if (Camera.Parameters.FLASH_MODE_OFF.equals(parameters.getFlashMode())) {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        } else if (Camera.Parameters.FLASH_MODE_TORCH.equals(parameters.getFlashMode())) {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        } else {
            return;
        }
        //设置闪光灯模式
        mCamera.setParameters(parameters);
    }

    /**
     * Needs an open camera; nulling mCamera while keeping currentCameraType lets openCamera flip
     * to the other facing with the stored texture and size.
     */
    public void changeCamera() {
        //先关闭
        mCamera.stopPreview();
        isPreviewing = false;
        mCamera.release();
        mCamera = null;
        //重新开启
        openCamera(mContext, mSurfaceTexture, mWidth, mHeight);
    }

    /**
     * The callback is stored even when no shot is taken; a shot needs a running preview, and
     * clearing isPreviewing makes repeat calls do nothing until cancel restarts the preview.
     */
    public void takePicture(OnCameraActionCallback onCameraActionCallback) {
        mOnCameraActionCallback = onCameraActionCallback;
        if (isPreviewing && mCamera != null) {
            mCamera.takePicture(mShutterCallback, null, mJpegPictureCallback);
            isPreviewing = false;
        }
    }

    public interface OnCameraActionCallback {
        void onTakePictureComplete(Bitmap pictureBitmap);
    }

    public OnCameraActionCallback mOnCameraActionCallback;

    public Camera.ShutterCallback mShutterCallback = new Camera.ShutterCallback() {
        @Override
        public void onShutter() {
            // The tone generator is built on the first shutter and then reused, beeping on the
            // music stream at full volume.
            if (mToneGenerator == null)
                mToneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
            mToneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP2);
        }
    };

    // 图片旋转
    public Camera.PictureCallback mJpegPictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            // With no listener the JPEG bytes are never decoded.
            if (mOnCameraActionCallback != null) {
                Bitmap pictureBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                // Back camera: TOP turns 90, RIGHT 180 and BOTTOM 270 degrees; front camera: TOP
                // 270, RIGHT 180 and BOTTOM 90; LEFT, the default 0, leaves the decoded image as
                // it is for both.
                if (mCurrentCameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    if (mDeviceOrientation == TOP) {
                        pictureBitmap = BitmapUtils.rotateBitmap(pictureBitmap, 90f);
                    } else if (mDeviceOrientation == RIGHT) {
                        pictureBitmap = BitmapUtils.rotateBitmap(pictureBitmap, 180f);
                    } else if (mDeviceOrientation == BOTTOM) {
                        pictureBitmap = BitmapUtils.rotateBitmap(pictureBitmap, 270f);
                    }
                } else if (mCurrentCameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    if (mDeviceOrientation == TOP) {
                        pictureBitmap = BitmapUtils.rotateBitmap(pictureBitmap, 270f);
                    } else {
                        if (mDeviceOrientation == RIGHT) {
                            pictureBitmap = BitmapUtils.rotateBitmap(pictureBitmap, 180f);
                        } else if (mDeviceOrientation == BOTTOM) {
                            pictureBitmap = BitmapUtils.rotateBitmap(pictureBitmap, 90f);
                        }
                    }
                }

                mOnCameraActionCallback.onTakePictureComplete(pictureBitmap);
            }
        }
    };
}
