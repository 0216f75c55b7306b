/*
 * Holds the data for a request that saves a set of described images against a vehicle and a
 * location: a plate number, an address, coordinates as strings, a report number, a free-text
 * remark and a list of image entries. Every field is public and also has a plain getter and
 * setter, so callers may use either form and both see the same value. Nothing is validated or
 * defaulted, so unset strings stay null and the list stays null rather than empty.
 */
package com.car.videoclaim.entity.http.req;

import java.util.List;

public class SaveImagesInfoReq {
    public String address;
    public String plateNo;
    public String longitude;
    /**
     * Longitude and latitude are kept as text, so no rounding or range check happens here; each
     * string is kept exactly as given.
     */
    public String latitude;
    public String reportNo;
    public String remark;
    /**
     * The setter stores the caller's list reference without copying it, so later changes to that
     * list show through this object.
     */
    public List<ImageArrayBean> imageArray;

    public String getAddress() {
        return address;
    }

    public List<ImageArrayBean> getImageArray() {
        return imageArray;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public String getRemark() {
        return remark;
    }

    public String getReportNo() {
        return reportNo;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setImageArray(List<ImageArrayBean> imageArray) {
        this.imageArray = imageArray;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReportNo(String reportNo) {
        this.reportNo = reportNo;
    }

    /**
     * One image entry; fileSize is an int, so it reads 0 when never set and cannot exceed
     * 2147483647.
     */
    public static class ImageArrayBean {
        public String fileName;
        public int fileSize;
        public String path;
        public String thumbnailFileName;
        public String type;

        public String getFileName() {
            return fileName;
        }

        public int getFileSize() {
            return fileSize;
        }

        public String getPath() {
            return path;
        }

        public String getThumbnailFileName() {
            return thumbnailFileName;
        }

        public String getType() {
            return type;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setFileSize(int fileSize) {
            this.fileSize = fileSize;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setThumbnailFileName(String thumbnailFileName) {
            this.thumbnailFileName = thumbnailFileName;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
