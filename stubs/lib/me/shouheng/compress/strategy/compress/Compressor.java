// Stand-in for the image compressor's Compressor strategy (me.shouheng.compress, not served):
// scales the bitmap down to the maximum width/height as the scale mode says, then re-encodes it
// as JPEG at the quality given to Compress.
package me.shouheng.compress.strategy.compress;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

public class Compressor {

    /** Scale modes (setScaleMode's int): which side(s) the maximum size bounds. */
    private static final int SCALE_LARGER = 0;
    private static final int SCALE_SMALLER = 1;
    private static final int SCALE_WIDTH = 2;
    private static final int SCALE_HEIGHT = 3;

    private Bitmap source;
    private int quality;
    private float maxWidth = Float.MAX_VALUE;
    private float maxHeight = Float.MAX_VALUE;
    private int scaleMode = SCALE_LARGER;

    public void setSource(Bitmap source, int quality) {
        this.source = source;
        this.quality = quality;
    }

    public Compressor setMaxWidth(float maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    public Compressor setMaxHeight(float maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }

    public Compressor setScaleMode(int scaleMode) {
        this.scaleMode = scaleMode;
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
        float widthScale = maxWidth / width;
        float heightScale = maxHeight / height;
        float scale;
        switch (scaleMode) {
            case SCALE_WIDTH:
                scale = widthScale;
                break;
            case SCALE_HEIGHT:
                scale = heightScale;
                break;
            case SCALE_SMALLER:
                // The shorter side reaches its bound; the other may stay beyond it.
                scale = Math.max(widthScale, heightScale);
                break;
            default:
                // Both sides within their bounds.
                scale = Math.min(widthScale, heightScale);
                break;
        }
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
