package com.car.videoclaim.entity.http.req;

public class LeaveMessageReq {
    public String reportId;
    public String content;

    public LeaveMessageReq(String reportId, String content) {
        this.reportId = reportId;
        this.content = content;
    }

    public String getReportId() {
        return reportId;
    }

    public String getContent() {
        return content;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
