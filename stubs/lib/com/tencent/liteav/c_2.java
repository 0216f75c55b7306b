// Stand-in for an internal class of Tencent's TRTC SDK, kept under the SDK's shipped name because VideoActivity
// reads TRTCCloud.mCaptureAndEnc (this) and its field b (the capture) by reflection: the local video source,
// the camera (or, with custom capture on, the frames the app sends).
package com.tencent.liteav;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class c_2 {

    b_2 b = new b_2();
    public boolean customCapture;
    public boolean previewing;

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
}
