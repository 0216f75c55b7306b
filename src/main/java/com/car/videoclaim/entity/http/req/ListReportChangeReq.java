/*
 * Paged request for the changes to one report, identified by reportId, asking for page
 * currentPage.
 */
package com.car.videoclaim.entity.http.req;

public class ListReportChangeReq {

    /**
     * The page number is sent as given; no lower bound or range is checked here.
     */
    public int currentPage;//当前页

    public String reportId;

    public ListReportChangeReq(int currentPage, String reportId) {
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
