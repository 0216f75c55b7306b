/*
 * Request body for one image. It links the image to a report and a session and gives its type,
 * stored and thumbnail file names, path, size and location. Each field has a setter and no getter,
 * and stays null (fileSize 0) until set.
 */
package com.car.videoclaim.entity.http.req;

/**
 * One picture taken during a video call (already uploaded through uploadImages), attached to the
 * report and the call session.
 */
public class UploadVideoImagesReq {
    public String reportId;
    public String sessionId;
    public String type;
    public String fileName;
    public String thumbnailFileName;
    public String path;
    /**
     * An int, so a size above Integer.MAX_VALUE bytes, about 2 GB, cannot be expressed.
     */
    public int fileSize;
    /**
     * Longitude, latitude and address are plain strings and are passed as given, with no numeric
     * parsing or check.
     */
    public String longitude;
    public String latitude;
    public String address;

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setThumbnailFileName(String thumbnailFileName) {
        this.thumbnailFileName = thumbnailFileName;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
