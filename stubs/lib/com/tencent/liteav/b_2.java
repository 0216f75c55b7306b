// Stand-in for an internal class of Tencent's TRTC SDK, kept under the SDK's shipped name because VideoActivity
// reads its field c (the camera capturer) by reflection: shows the camera preview in the app's view.
package com.tencent.liteav;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.tencent.liteav.capturer.a_2;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class b_2 {

    a_2 c = new a_2();
    private TXCloudVideoView view;
    private TextureView textureView;
    private SurfaceTexture surface;

    /** Opens the camera and shows its preview in view; false when no camera opens. */
    public boolean start(boolean front, TXCloudVideoView view) {
        stop();
        if (!c.open(front)) {
            return false;
        }
        this.view = view;
        if (view != null) {
            textureView = new TextureView(view.getContext());
            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                    surface = texture;
                    c.startPreview(texture);
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                    surface = null;
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture texture) {
                }
            });
            view.addVideoView(textureView);
        }
        c.startPreview(surface);
        return true;
    }

    /** Turns to the other camera; stays on the current one when the other does not open. */
    public boolean switchCamera() {
        boolean front = c.isFront();
        if (!c.open(!front)) {
            c.open(front);
            c.startPreview(surface);
            return false;
        }
        c.startPreview(surface);
        return true;
    }

    public boolean setTorch(boolean on) {
        return c.setTorch(on);
    }

    public void stop() {
        c.close();
        if (view != null) {
            view.removeVideoView();
        }
        view = null;
        textureView = null;
        surface = null;
    }

    /** The picture on screen: the camera's frame where the texture has one, else the view drawn. */
    public Bitmap snapshot() {
        if (textureView != null && textureView.isAvailable()) {
            Bitmap bitmap = textureView.getBitmap();
            if (bitmap != null) {
                return bitmap;
            }
        }
        return c_2.drawView(view);
    }
}
