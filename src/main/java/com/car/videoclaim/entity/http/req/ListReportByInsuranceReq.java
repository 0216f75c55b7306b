/*
 * Paged query filtered only by insurance code. The fields are public and also have getters and
 * setters, so one object can be reused by changing currentPage.
 */
package com.car.videoclaim.entity.http.req;

public class ListReportByInsuranceReq {

    public int currentPage;

    public String insuranceCode;

    /**
     * Carries only the page number and insuranceCode, with no plate or status filter.
     */
    public ListReportByInsuranceReq(int currentPage, String insuranceCode) {
        // currentPage is stored as given; no range check is made here.
        this.currentPage = currentPage;
        this.insuranceCode = insuranceCode;
    }

    public int getCurrentPage() {
        return this.currentPage;
    }

    public String getInsuranceCode() {
        return this.insuranceCode;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setInsuranceCode(String insuranceCode) {
        this.insuranceCode = insuranceCode;
    }
}
