/*
 * Feeds image files to the SDK as a custom video source. start lists and sorts the folder, then a
 * private HandlerThread runs sendFrame. sendFrame decodes one file, converts it with bitmapToI420,
 * sends it, and schedules itself again at the configured frame rate. The handler field is shared
 * between start/stop and that thread: stop quits the thread and clears handler, and that is how
 * sendFrame learns to end.
 */
package com.car.videoclaim.video.trtc.capture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import com.car.videoclaim.video.trtc.sdkadapter.ConfigManager;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

import java.io.File;
import java.util.Arrays;

/**
 * 自定义采集：按文件名顺序把目录里的图片当作视频帧，以设置的帧率转成 I420 送给 SDK
 */
public class CustomVideoCapture {
    public TRTCCloud trtcCloud;
    public String dirPath;
    public boolean loop;
    public HandlerThread thread;
    public Handler handler;
    public File[] frames;
    public int next;

    /**
     * @param dirPath 帧图片所在目录
     * @param loop    放完后是否从头再放
     */
    public CustomVideoCapture(Context context, String dirPath, boolean loop) {
        this.trtcCloud = TRTCCloud.sharedInstance(context);
        this.dirPath = dirPath;
        this.loop = loop;
    }

    public void start() {
        // Ends any earlier run first, so calling start twice leaves only one capture thread.
        stop();
        // Returns null when dirPath is missing or is not a folder; the filter drops subfolders.
        File[] files = new File(dirPath).listFiles(File::isFile);
        if (files == null || files.length == 0) {
            return;
        }
        // File sorts by path text, so "10.png" comes before "2.png".
        Arrays.sort(files);
        // frames and next are set before the thread starts, so the capture thread sees them when
        // its first sendFrame runs.
        frames = files;
        next = 0;
        thread = new HandlerThread("CustomVideoCapture");
        thread.start();
        handler = new Handler(thread.getLooper());
        handler.post(this::sendFrame);
    }

    public void stop() {
        if (thread != null) {
            thread.quitSafely();
            thread = null;
            handler = null;
        }
    }

    private void sendFrame() {
        // Read once into a local; after stop has cleared handler, this run ends without posting
        // another frame.
        Handler current = handler;
        if (current == null) {
            return;
        }
        if (next >= frames.length) {
            if (!loop) {
                // Without loop the chain stops here with no repost, and the thread stays idle
                // until stop is called.
                return;
            }
            next = 0;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(frames[next++].getPath());
        // A file that fails to decode is skipped, but the next frame is still scheduled.
        if (bitmap != null) {
            TRTCCloudDef.TRTCVideoFrame frame = new TRTCCloudDef.TRTCVideoFrame();
            frame.pixelFormat = TRTCCloudDef.TRTC_VIDEO_PIXEL_FORMAT_I420;
            frame.bufferType = TRTCCloudDef.TRTC_VIDEO_BUFFER_TYPE_BYTE_ARRAY;
            // Clearing the low bit makes both sizes even, which the 2x2 chroma blocks of I420
            // need: a 641x481 image is sent as 640x480.
            frame.width = bitmap.getWidth() & ~1;
            frame.height = bitmap.getHeight() & ~1;
            frame.data = bitmapToI420(bitmap, frame.width, frame.height);
            frame.timestamp = SystemClock.elapsedRealtime();
            // The pixels are already copied into frame.data, so the bitmap can be freed before
            // sending.
            bitmap.recycle();
            trtcCloud.sendCustomVideoData(frame);
        }
        // At the default 15 fps the delay is 1000 / 15 = 66 ms by integer division, and decode and
        // convert time adds to it.
        current.postDelayed(this::sendFrame, 1000 / ConfigManager.getInstance().getVideoConfig().getVideoFps());
    }

    /**
     * 取 bitmap 左上 width x height（均为偶数）转成 I420
     */
    public static byte[] bitmapToI420(Bitmap bitmap, int width, int height) {
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        // The Y plane takes width*height bytes, then U and V take a quarter of that each: 640x480
        // gives 307200 + 76800 + 76800 = 460800 bytes.
        byte[] out = new byte[width * height * 3 / 2];
        int uIndex = width * height;
        int vIndex = uIndex + (width / 2) * (height / 2);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = argb[y * width + x];
                int r = (pixel >> 16) & 0xff;
                int g = (pixel >> 8) & 0xff;
                int b = pixel & 0xff;
                // Integer RGB-to-YUV in studio range: black gives Y 16, and white gives ((220 ×
                // 255 + 128) >> 8) + 16 = 235.
                out[y * width + x] = (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                // Chroma comes from the top-left pixel of each 2x2 block, not an average. Visiting
                // those pixels in row order fills U and V in plane order, so plain counters are
                // enough.
                if ((y & 1) == 0 && (x & 1) == 0) {
                    out[uIndex++] = (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                    out[vIndex++] = (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                }
            }
        }
        return out;
    }
}
