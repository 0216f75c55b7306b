/*
 * Describes images to attach to a report identified by reportId, together with an address and
 * string coordinates. Each image entry records a type, a file name, a thumbnail name, a path and
 * an int size, the same shape as the entries in SaveImagesInfoReq. Both the outer class and the
 * entry class override toString; the outer one prints the list, which in turn prints each entry
 * through the entry's own toString.
 */
package com.car.videoclaim.entity.http.req;

import java.util.List;

public class UploadReportImageReq {
    public String address;
    public String reportId;
    public String longitude;
    public String latitude;
    public List<ImageArrayBean> imageArray;

    public String getAddress() {
        return address;
    }

    public String getReportId() {
        return reportId;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public List<ImageArrayBean> getImageArray() {
        return imageArray;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setImageArray(List<ImageArrayBean> imageArray) {
        this.imageArray = imageArray;
    }

    @Override
    public String toString() {
        // The order is reportId, longitude, latitude, address, imageArray, not declaration order,
        // and null strings print as null inside quotes: reportId "R1", longitude "120.1", latitude
        // "30.2", no address and an empty list give UploadReportImageReq{reportId='R1',
        // longitude='120.1', latitude='30.2', address='null', imageArray=[]}.
        return "UploadReportImageReq{" +
                "reportId='" + reportId + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", address='" + address + '\'' +
                ", imageArray=" + imageArray +
                '}';
    }

    public static class ImageArrayBean {
        @Override
        public String toString() {
            // fileSize is printed without quotes because it is an int; an entry with nothing set
            // gives ImageArrayBean{type='null', fileName='null', thumbnailFileName='null',
            // path='null', fileSize=0}.
            return "ImageArrayBean{" +
                    "type='" + type + '\'' +
                    ", fileName='" + fileName + '\'' +
                    ", thumbnailFileName='" + thumbnailFileName + '\'' +
                    ", path='" + path + '\'' +
                    ", fileSize=" + fileSize +
                    '}';
        }

        public String type;
        public String fileName;
        public String thumbnailFileName;
        public String path;
        public int fileSize;

        public String getType() {
            return type;
        }

        public String getFileName() {
            return fileName;
        }

        public String getThumbnailFileName() {
            return thumbnailFileName;
        }

        public String getPath() {
            return path;
        }

        public int getFileSize() {
            return fileSize;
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
    }
}
