/*
 * Plain bean for one report kept on the device. LocalDataManager stores all of them as one JSON
 * list and finds one by timestamp or by reportId.
 */
package com.car.videoclaim.greendao.entity.local_report;

import java.util.List;

/**
 * A report kept on the device with its photos. Its timestamp (creation time in milliseconds) is
 * its local key.
 */
public class LocalReportEntity {
    /**
     * userId, reportNo and remark have setters but no getters. Gson still writes and reads them,
     * because it serializes fields directly.
     */
    private String userId;
    private String plateNo;
    private String reportNo;
    private String remark;
    private String reportId;
    private long timestamp;
    /**
     * Null until a caller sets a list; writeImgFile creates one when it is null.
     */
    private List<ImageEntity> imageEntities;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public void setReportNo(String reportNo) {
        this.reportNo = reportNo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public List<ImageEntity> getImageEntities() {
        return imageEntities;
    }

    public void setImageEntities(List<ImageEntity> imageEntities) {
        this.imageEntities = imageEntities;
    }
}
