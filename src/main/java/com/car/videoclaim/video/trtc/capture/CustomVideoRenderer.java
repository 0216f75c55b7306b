/*
 * Receives decoded I420 frames of one remote stream from the SDK and paints them into a
 * TextureView. start attaches the view and stop detaches it. Each onRenderVideoFrame converts the
 * frame with i420ToBitmap, scales it to fit and centers it on black.
 */
package com.car.videoclaim.video.trtc.capture;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.TextureView;

import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

/**
 * 自定义渲染：把 SDK 回调的一路 I420 画面按比例画进 TextureView
 */
public class CustomVideoRenderer implements TRTCCloudListener.TRTCVideoRenderListener {
    public String userId;
    public int streamType;
    /**
     * volatile, so a change made by start or stop is seen by whichever thread delivers frames.
     */
    public volatile TextureView textureView;

    public CustomVideoRenderer(String userId, int streamType) {
        this.userId = userId;
        this.streamType = streamType;
    }

    public void start(TextureView textureView) {
        this.textureView = textureView;
    }

    public void stop() {
        textureView = null;
    }

    @Override
    public void onRenderVideoFrame(String userId, int streamType, TRTCCloudDef.TRTCVideoFrame frame) {
        // Read once, so a stop during drawing cannot null the view halfway through.
        TextureView view = textureView;
        if (view == null || frame.pixelFormat != TRTCCloudDef.TRTC_VIDEO_PIXEL_FORMAT_I420) {
            return;
        }
        Canvas canvas = view.lockCanvas();
        // lockCanvas returns null when the surface is not ready, and then the frame is dropped.
        if (canvas == null) {
            return;
        }
        Bitmap bitmap = i420ToBitmap(frame.data, frame.width, frame.height);
        // Fits the frame inside the canvas and keeps its aspect: a 640x360 frame on a 1080x1920
        // canvas gives scale 1.6875, so it is drawn at 1080x607 with top (1920 - 607) / 2 = 656.
        float scale = Math.min((float) canvas.getWidth() / frame.width, (float) canvas.getHeight() / frame.height);
        int w = (int) (frame.width * scale);
        int h = (int) (frame.height * scale);
        int left = (canvas.getWidth() - w) / 2;
        int top = (canvas.getHeight() - h) / 2;
        canvas.drawColor(Color.BLACK);
        canvas.drawBitmap(bitmap, null, new Rect(left, top, left + w, top + h), null);
        view.unlockCanvasAndPost(canvas);
        bitmap.recycle();
    }

    /**
     * I420：先是整幅 Y，再是各为四分之一大小的 U、V
     */
    public static Bitmap i420ToBitmap(byte[] data, int width, int height) {
        int[] argb = new int[width * height];
        int uStart = width * height;
        int vStart = uStart + (width / 2) * (height / 2);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The & 0xff reads each byte as 0..255; c, u and v remove the studio offsets 16
                // and 128.
                int c = (data[y * width + x] & 0xff) - 16;
                // Each 2x2 block shares one U and one V: pixel x=3, y=5 of an 8-wide frame reads
                // index (5/2)*4 + 3/2 = 9.
                int uvIndex = (y / 2) * (width / 2) + x / 2;
                int u = (data[uStart + uvIndex] & 0xff) - 128;
                int v = (data[vStart + uvIndex] & 0xff) - 128;
                // Coefficients are scaled by 256: Y 16 with U and V at 128 gives black, and Y 235
                // gives (298 × 219 + 128) >> 8 = 255.
                int r = clamp((298 * c + 409 * v + 128) >> 8);
                int g = clamp((298 * c - 100 * u - 208 * v + 128) >> 8);
                int b = clamp((298 * c + 516 * u + 128) >> 8);
                argb[y * width + x] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : Math.min(value, 255);
    }
}
