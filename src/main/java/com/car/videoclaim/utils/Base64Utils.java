/*
 * Encodes images and byte arrays as single-line Base64 text.
 */
package com.car.videoclaim.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class Base64Utils {

    /**
     * The bitmap as a JPEG (quality 100), Base64 without line breaks.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Compresses into memory; quality 100 keeps the most detail, and JPEG drops any alpha.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return byte2Base64(out.toByteArray());
    }

    public static String byte2Base64(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
