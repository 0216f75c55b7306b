/*
 * Paged request for the resources of one report, with the same shape as ListReportChangeReq: a
 * page number and a reportId.
 */
package com.car.videoclaim.entity.http.req;

public class ListResourceReq {

    public int currentPage;

    public String reportId;

    public ListResourceReq(int currentPage, String reportId) {
        this.currentPage = currentPage;
        this.reportId = reportId;
    }

    public int getCurrentPage() {
        return this.currentPage;
    }

    public String getReportId() {
        return this.reportId;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }
}
