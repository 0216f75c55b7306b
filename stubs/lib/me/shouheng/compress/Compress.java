// Stand-in for the image compressor's Compress (me.shouheng.compress, not served): holds the source
// bitmap and the JPEG quality and hands them to the chosen strategy.
package me.shouheng.compress;

import android.content.Context;
import android.graphics.Bitmap;

import me.shouheng.compress.strategy.compress.Compressor;

public class Compress {

    private final Bitmap bitmap;
    private int quality = 75;

    private Compress(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static Compress with(Context context, Bitmap bitmap) {
        return new Compress(bitmap);
    }

    public Compress setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public Compressor strategy(Compressor compressor) {
        compressor.setSource(bitmap, quality);
        return compressor;
    }
}
