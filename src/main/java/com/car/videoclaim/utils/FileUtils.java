/*
 * Reads a whole file into a byte array.
 */
package com.car.videoclaim.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    /**
     * The whole content of the file at path, or null when it cannot be read.
     */
    public static byte[] getFileFromSdcard(String path) {
        File file = new File(path);
        // The array is sized from the file's length. A missing file has length 0, opening it then
        // throws, and the result is null.
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            // read may return fewer bytes than asked for, so the loop runs until the array is full
            // or the stream ends.
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) break;
                read += n;
            }
            return bytes;
        } catch (IOException e) {
            KLog.e("读取文件失败：" + path + " " + e.getMessage());
            return null;
        }
    }
}
