/*
 * Wraps one report identifier string, null until set, the same single-field shape as
 * CreateCameraReportResp.
 */
package com.car.videoclaim.entity.http.resp;

public class SaveImagesInfoResp {
    public String reportId;

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }
}
