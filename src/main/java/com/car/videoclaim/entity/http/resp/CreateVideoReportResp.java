/*
 * Combines a report identifier, a session identifier and an int line number in one object.
 */
package com.car.videoclaim.entity.http.resp;

public class CreateVideoReportResp {
    public String reportId;
    public String sessionId;
    public int lineNum;

    public int getLineNum() {
        return lineNum;
    }

    public String getReportId() {
        return reportId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setLineNum(int lineNum) {
        this.lineNum = lineNum;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public String toString() {
        // Strings are quoted and the int is not; reportId "R1", sessionId unset and lineNum 2
        // print as CreateVideoReportResp{reportId='R1', sessionId='null', lineNum=2}.
        return "CreateVideoReportResp{" +
                "reportId='" + reportId + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", lineNum=" + lineNum +
                '}';
    }
}
