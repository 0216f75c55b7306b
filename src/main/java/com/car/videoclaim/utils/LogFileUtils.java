/*
 * Runs one cleanup pass over the app's private log folder, comparing each file's last modification
 * time against a cutoff of now minus the keep period.
 */
package com.car.videoclaim.utils;

import com.car.videoclaim.app.AppApplication;

import java.io.File;

/**
 * Keeps the app's log folder (files/log) from growing: log files older than 7 days are deleted.
 */
public class LogFileUtils {

    /**
     * 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms.
     */
    private static final long KEEP_MILLIS = 7L * 24 * 60 * 60 * 1000;

    public static void mangerLogFile() {
        File dir = new File(AppApplication.getContext().getFilesDir(), "log");
        File[] files = dir.listFiles();
        // listFiles returns null when the folder does not exist yet, and then there is nothing to
        // clean.
        if (files == null) return;
        long oldest = System.currentTimeMillis() - KEEP_MILLIS;
        for (File file : files) {
            if (file.isFile() && file.lastModified() < oldest && !file.delete()) {
                KLog.w("删除日志文件失败：" + file);
            }
        }
    }
}
