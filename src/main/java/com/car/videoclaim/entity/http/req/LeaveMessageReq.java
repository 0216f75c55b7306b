/*
 * Request body pairing a report id with message text; the constructor sets both.
 */
package com.car.videoclaim.entity.http.req;

public class LeaveMessageReq {
    public String reportId;
    public String content;

    public LeaveMessageReq(String reportId, String content) {
        this.reportId = reportId;
        this.content = content;
    }
}
