/*
 * Plain bean for one photo of a local report. It is read and written through getters and setters,
 * and LocalDataManager serializes it with Gson as part of its report's JSON list. The two
 * constructors match the two states: the empty one for an offline photo, the six-argument one for
 * an uploaded one.
 */
package com.car.videoclaim.greendao.entity.local_report;

/**
 * One photo of a local report. A photo taken offline has imagePath (its file in the app's storage)
 * and clientName (the name it is uploaded under) and no visitHost; once uploaded it carries the
 * server's visitHost, path, fileName, fileSize and thumbnailFileName.
 */
public class ImageEntity {
    /**
     * Picture type as passed to writeImgFile's picType; the numbers are defined by callers.
     */
    private int type;
    private String visitHost;
    private String path;
    private String fileName;
    /**
     * An int, so a size above Integer.MAX_VALUE bytes cannot be stored; it stays 0 for offline
     * photos.
     */
    private int fileSize;
    private String thumbnailFileName;
    private String clientName;
    /**
     * Absolute path written by writeImgFile; pass this value to deleteImgFile to remove the file.
     */
    private String imagePath;

    /**
     * writeImgFile uses this and then sets only type, imagePath and clientName; visitHost and the
     * other server fields stay null, and fileSize stays 0.
     */
    public ImageEntity() {
    }

    /**
     * Builds the uploaded form; clientName and imagePath are left null by this constructor.
     */
    public ImageEntity(int type, String visitHost, String path, String fileName, int fileSize, String thumbnailFileName) {
        this.type = type;
        this.visitHost = visitHost;
        this.path = path;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.thumbnailFileName = thumbnailFileName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVisitHost() {
        return visitHost;
    }

    public void setVisitHost(String visitHost) {
        this.visitHost = visitHost;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public String getThumbnailFileName() {
        return thumbnailFileName;
    }

    public void setThumbnailFileName(String thumbnailFileName) {
        this.thumbnailFileName = thumbnailFileName;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
