/*
 * Carries a host string plus a list of stored images. Each image entry holds a file name, a
 * thumbnail name, a path, a session id, an int size and a client name, the same field name that
 * UploadImagesReq entries use for their client-side name.
 */
package com.car.videoclaim.entity.http.resp;

import java.util.List;

public class UploadImagesResp {

    public String visitHost;
    public List<ImageListBean> imageList;

    public List<ImageListBean> getImageList() {
        return imageList;
    }

    public String getVisitHost() {
        return visitHost;
    }

    public void setImageList(List<ImageListBean> imageList) {
        this.imageList = imageList;
    }

    public void setVisitHost(String visitHost) {
        this.visitHost = visitHost;
    }

    /**
     * fileSize is an int, so it defaults to 0 and cannot exceed 2147483647; the other five fields
     * are strings that stay null until set.
     */
    public static class ImageListBean {
        public String fileName;
        public String path;
        public String thumbnailFileName;
        public String sessionId;
        public int fileSize;
        public String clientName;

        public String getClientName() {
            return clientName;
        }

        public String getFileName() {
            return fileName;
        }

        public int getFileSize() {
            return fileSize;
        }

        public String getPath() {
            return path;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getThumbnailFileName() {
            return thumbnailFileName;
        }

        public void setClientName(String clientName) {
            this.clientName = clientName;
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

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public void setThumbnailFileName(String thumbnailFileName) {
            this.thumbnailFileName = thumbnailFileName;
        }
    }
}
