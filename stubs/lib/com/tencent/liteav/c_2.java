// Stand-in for an internal class of Tencent's TRTC SDK, kept under the SDK's shipped name because VideoActivity
// reads TRTCCloud.mCaptureAndEnc (this) and its field b (the capture) by reflection: the local video source,
// the camera or the frames the app sends.
package com.tencent.liteav;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloudDef;

public class c_2 {

    b_2 b = new b_2();
    public boolean customCapture;
    public boolean previewing;
    public TRTCCloudDef.TRTCVideoFrame lastCustomFrame;

    public boolean startPreview(boolean front, TXCloudVideoView view) {
        previewing = b.start(front, view);
        return previewing;
    }

    public void stopPreview() {
        b.stop();
        previewing = false;
    }

    public boolean switchCamera() {
        return previewing && b.switchCamera();
    }

    public boolean setTorch(boolean on) {
        return previewing && b.setTorch(on);
    }

    public Bitmap snapshot() {
        if (customCapture) {
            return lastCustomFrame == null ? null : i420ToBitmap(lastCustomFrame);
        }
        return previewing ? b.snapshot() : null;
    }

    /** view as drawn on screen, or null before it is laid out. */
    public static Bitmap drawView(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** An I420 frame (Y plane, then U and V at half size) as a bitmap. */
    public static Bitmap i420ToBitmap(TRTCCloudDef.TRTCVideoFrame frame) {
        int w = frame.width;
        int h = frame.height;
        byte[] data = frame.data;
        int[] argb = new int[w * h];
        int uStart = w * h;
        int vStart = uStart + (w / 2) * (h / 2);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = (data[y * w + x] & 0xff) - 16;
                int uv = (y / 2) * (w / 2) + x / 2;
                int u = (data[uStart + uv] & 0xff) - 128;
                int v = (data[vStart + uv] & 0xff) - 128;
                int r = clamp((298 * c + 409 * v + 128) >> 8);
                int g = clamp((298 * c - 100 * u - 208 * v + 128) >> 8);
                int bl = clamp((298 * c + 516 * u + 128) >> 8);
                argb[y * w + x] = 0xff000000 | (r << 16) | (g << 8) | bl;
            }
        }
        return Bitmap.createBitmap(argb, w, h, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : (value > 255 ? 255 : value);
    }
}
