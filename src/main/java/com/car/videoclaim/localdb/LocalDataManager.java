/*
 * Persists the app's session and offline reports on the device. Every read and write goes through
 * prefs(), which opens the SharedPreferences file once and caches it. Objects become JSON through
 * one Gson instance. Local reports are a single JSON list under one key: each change reads the
 * whole list, edits it and writes it all back, and each read deserializes fresh copies. Photo
 * files are written and deleted separately, and a report records their paths.
 */
package com.car.videoclaim.localdb;

import android.content.Context;
import android.content.SharedPreferences;

import com.car.videoclaim.app.AppApplication;
import com.car.videoclaim.entity.LocationBean;
import com.car.videoclaim.entity.UserInfoBean;
import com.car.videoclaim.greendao.entity.local_report.ImageEntity;
import com.car.videoclaim.greendao.entity.local_report.LocalReportEntity;
import com.car.videoclaim.utils.KLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's data kept on the device: session (token, user), last location, device number,
 * upgrade-check time and the local reports with their photos. Values live in one
 * SharedPreferences file (objects as Gson JSON), photo files in files/local_images, so a new
 * instance finds everything saved before.
 */
public class LocalDataManager {
    /**
     * Renaming any key or the file orphans data already saved under the old name, because reads
     * would then find nothing.
     */
    private static final String PREFS_NAME = "local_data";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_LOCATION = "location";
    private static final String KEY_MAC_ADDRESS = "mac_address";
    private static final String KEY_CHECK_UPGRADE_TIMESTAMP = "check_upgrade_timestamp";
    private static final String KEY_LOCAL_REPORTS = "local_reports";
    private static final String IMAGE_DIR = "local_images";

    private final Gson gson = new Gson();
    /**
     * Null until prefs() first runs; always read through prefs().
     */
    private SharedPreferences preferences;

    /**
     * Opens the store now; otherwise it opens on first use.
     */
    public void init() {
        prefs();
    }

    /**
     * Synchronized, so two threads that call this at once still assign a single instance.
     */
    private synchronized SharedPreferences prefs() {
        if (preferences == null) {
            preferences = AppApplication.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        return preferences;
    }

    public String getToken() {
        // Gives an empty string, not null, when no token is saved; getMacAddress gives null
        // instead.
        return prefs().getString(KEY_TOKEN, "");
    }

    public void saveToken(String token) {
        prefs().edit().putString(KEY_TOKEN, token).apply();
    }

    public UserInfoBean getUserInfoBean() {
        // With nothing saved the stored string is null, and Gson's fromJson returns null for null
        // input. This therefore returns null rather than an empty bean, and getLocationBean
        // behaves the same way.
        return gson.fromJson(prefs().getString(KEY_USER_INFO, null), UserInfoBean.class);
    }

    public void saveUserInfoBean(UserInfoBean userInfoBean) {
        // apply() updates the in-memory values at once and writes the file in the background, so a
        // following get sees the new value before the disk write finishes.
        prefs().edit().putString(KEY_USER_INFO, gson.toJson(userInfoBean)).apply();
    }

    public LocationBean getLocationBean() {
        return gson.fromJson(prefs().getString(KEY_LOCATION, null), LocationBean.class);
    }

    public void saveLocationBean(LocationBean locationBean) {
        prefs().edit().putString(KEY_LOCATION, gson.toJson(locationBean)).apply();
    }

    public String getMacAddress() {
        return prefs().getString(KEY_MAC_ADDRESS, null);
    }

    public void saveMacAddress(String macAddress) {
        prefs().edit().putString(KEY_MAC_ADDRESS, macAddress).apply();
    }

    /**
     * 0 until a check is saved.
     */
    public long getCheckUpgradeTimestamp() {
        return prefs().getLong(KEY_CHECK_UPGRADE_TIMESTAMP, 0);
    }

    public void saveCheckUpgradeTimestamp(long timestamp) {
        prefs().edit().putLong(KEY_CHECK_UPGRADE_TIMESTAMP, timestamp).apply();
    }

    /**
     * Forgets the session (token and user); device number, location and local reports stay.
     */
    public void logout() {
        // Both removals go in one edit, so they are applied together.
        prefs().edit().remove(KEY_TOKEN).remove(KEY_USER_INFO).apply();
    }

    /*------------------------------ local reports -------------------------------*/

    private List<LocalReportEntity> loadReports() {
        // The TypeToken keeps the element type, so Gson builds LocalReportEntity objects rather
        // than maps. A missing key parses to null, which becomes an empty, modifiable list.
        List<LocalReportEntity> reports = gson.fromJson(prefs().getString(KEY_LOCAL_REPORTS, null),
                new TypeToken<List<LocalReportEntity>>() {}.getType());
        return reports == null ? new ArrayList<>() : reports;
    }

    /**
     * Stores the report under its timestamp, replacing the one stored under the same timestamp.
     */
    private synchronized void putReport(LocalReportEntity report) {
        // The whole list is read, changed and written back under this instance's lock, the same
        // lock the lookups take.
        List<LocalReportEntity> reports = loadReports();
        int i = 0;
        while (i < reports.size() && reports.get(i).getTimestamp() != report.getTimestamp()) i++;
        if (i < reports.size()) {
            reports.set(i, report);
        } else {
            reports.add(report);
        }
        prefs().edit().putString(KEY_LOCAL_REPORTS, gson.toJson(reports)).apply();
    }

    /**
     * Both savers go through putReport. Saving a report whose timestamp is already stored replaces
     * it, and updating one with an unknown timestamp adds it.
     */
    public void saveLocalReport(LocalReportEntity report) {
        putReport(report);
    }

    public void updateLocalReport(LocalReportEntity report) {
        putReport(report);
    }

    /**
     * The stored report with this timestamp, or null.
     */
    public synchronized LocalReportEntity getLocalReportByTimestamp(long timestamp) {
        // Every call parses afresh, so the returned report is a new object. Changing it stores
        // nothing until it is passed to updateLocalReport.
        for (LocalReportEntity report : loadReports()) {
            if (report.getTimestamp() == timestamp) return report;
        }
        return null;
    }

    /**
     * The first stored report with this report id, or null.
     */
    public synchronized LocalReportEntity getLocalReportByReportId(String reportId) {
        for (LocalReportEntity report : loadReports()) {
            // A null reportId matches nothing, and reports without a reportId are skipped. If
            // several reports share an id, the earliest in the list wins.
            if (reportId != null && reportId.equals(report.getReportId())) return report;
        }
        return null;
    }

    /*------------------------------ photo files -------------------------------*/

    /**
     * Writes a photo taken offline to the app's storage and adds it to the report (picture type,
     * file path, and its client name, which is the file's name without ".jpg"), then stores the
     * report. If the file cannot be written the report is left as it was.
     */
    public void writeImgFile(byte[] imgByte, LocalReportEntity report, int picType) {
        File dir = new File(AppApplication.getContext().getFilesDir(), IMAGE_DIR);
        // The name is the current time in milliseconds, bumped until free. If 1000.jpg exists and
        // 1001.jpg does not, the photo becomes 1001.jpg with clientName "1001".
        long now = System.currentTimeMillis();
        while (new File(dir, now + ".jpg").exists()) now++; // two photos in one millisecond keep both
        String clientName = String.valueOf(now);
        File file = new File(dir, clientName + ".jpg");
        try {
            // The directory is created only when missing. A failed mkdirs becomes an IOException,
            // so it takes the same logged early return as a failed write.
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            // try-with-resources closes the stream even when write throws.
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(imgByte);
            }
        } catch (IOException e) {
            KLog.e("保存图片失败：" + e.getMessage());
            return;
        }
        ImageEntity image = new ImageEntity();
        image.setType(picType);
        image.setImagePath(file.getAbsolutePath());
        image.setClientName(clientName);
        // The image is added to the caller's own report object, so the caller sees it too. The
        // whole report is then stored by its timestamp.
        List<ImageEntity> images = report.getImageEntities();
        if (images == null) images = new ArrayList<>();
        images.add(image);
        report.setImageEntities(images);
        updateLocalReport(report);
    }

    /**
     * Deletes a photo file written by writeImgFile; an empty path does nothing.
     */
    public void deleteImgFile(String imagePath) {
        // A file that does not exist is skipped. A failed delete is only logged, and the method
        // still returns normally.
        if (imagePath == null || imagePath.isEmpty()) return;
        File file = new File(imagePath);
        if (file.exists() && !file.delete()) {
            KLog.w("删除图片失败：" + imagePath);
        }
    }
}
