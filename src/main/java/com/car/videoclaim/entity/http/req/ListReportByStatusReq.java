/*
 * Paged query filtered by status and insurance code, with public fields plus getters and setters.
 * No toString is defined, so printing one gives Object's default class-and-hash form.
 */
package com.car.videoclaim.entity.http.req;

public class ListReportByStatusReq {

    public int currentPage;

    public String insuranceCode;

    public String status;

    /**
     * status comes before insuranceCode; both are strings, so passing them reversed compiles
     * silently.
     */
    public ListReportByStatusReq(int currentPage, String status, String insuranceCode) {
        this.currentPage = currentPage;
        this.status = status;
        this.insuranceCode = insuranceCode;
    }

    public int getCurrentPage() {
        return this.currentPage;
    }

    public String getInsuranceCode() {
        return this.insuranceCode;
    }

    public String getStatus() {
        return this.status;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setInsuranceCode(String insuranceCode) {
        this.insuranceCode = insuranceCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }


}
