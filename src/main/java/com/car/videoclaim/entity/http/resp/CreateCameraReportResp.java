/*
 * Wraps one report identifier string, which is null until it is set through the field or the
 * setter.
 */
package com.car.videoclaim.entity.http.resp;

public class CreateCameraReportResp {
    public String reportId;

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }
}
