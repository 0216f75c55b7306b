// Stand-in for the image compressor's Compressor strategy (me.shouheng.compress, not served):
// scales the bitmap down to the maximum width (the app's scale mode 2, the only one it uses), then
// re-encodes it as JPEG at the quality given to Compress.
package me.shouheng.compress.strategy.compress;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

public class Compressor {

    private Bitmap source;
    private int quality;
    private float maxWidth = Float.MAX_VALUE;

    public void setSource(Bitmap source, int quality) {
        this.source = source;
        this.quality = quality;
    }

    public Compressor setMaxWidth(float maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    /** Not read: in the width mode only the width is bounded. */
    public Compressor setMaxHeight(float maxHeight) {
        return this;
    }

    /** Only mode 2 (bound the width) is used. */
    public Compressor setScaleMode(int scaleMode) {
        return this;
    }

    public BitmapResult asBitmap() {
        return new BitmapResult();
    }

    public class BitmapResult {

        /** Compresses on the calling thread. */
        public Bitmap get() {
            return compress();
        }
    }

    private Bitmap compress() {
        int width = source.getWidth();
        int height = source.getHeight();
        float scale = maxWidth / width;
        Bitmap scaled = source;
        if (scale < 1f) {
            scaled = Bitmap.createScaledBitmap(source,
                    Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
        if (scaled != source) {
            scaled.recycle();
        }
        byte[] jpeg = out.toByteArray();
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }
}
