/*
 * Carries a report's id and number, remark, session id, plate number, room id and a video flag as
 * one Serializable object, so it can be stored whole in an Android Bundle.
 */
package com.car.videoclaim.entity;

import java.io.Serializable;

public final class ReportInfoBundleData implements Serializable {
    public String reportId;

    public String reportNo;

    public String remark;

    public String sessionId;

    public String plateNo;

    /**
     * A primitive int, so it reads 0 until it is set, whereas the String fields read null.
     */
    public int roomId;

    /**
     * A primitive flag, so it reads false until set. Its setter is setVideo, and its getter is
     * isVideo.
     */
    public boolean isVideo;


    public final String getPlateNo() {
        return this.plateNo;
    }

    public final void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public final String getRemark() {
        return this.remark;
    }

    public final void setRemark(String remark) {
        this.remark = remark;
    }

    public final String getReportId() {
        return this.reportId;
    }

    public final void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public final String getReportNo() {
        return this.reportNo;
    }

    public final void setReportNo(String reportNo) {
        this.reportNo = reportNo;
    }

    public final int getRoomId() {
        return this.roomId;
    }

    public final void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    public final void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public final boolean isVideo() {
        return this.isVideo;
    }

    public final void setVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }
}
