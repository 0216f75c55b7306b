/*
 * Paged request for a list of reports, filtered by plate number, status and insurer code.
 */
package com.car.videoclaim.entity.http.req;

public class ListReportReq {

    public int currentPage;

    public String insuranceCode;

    public String plateNo;

    public String status;

    /**
     * The argument order is page, plate, status, insurer. Three String parameters in a row means a
     * swapped argument still compiles, for example passing the status where plateNo belongs.
     */
    public ListReportReq(int currentPage, String plateNo, String status, String insuranceCode) {
        this.currentPage = currentPage;
        this.plateNo = plateNo;
        this.status = status;
        this.insuranceCode = insuranceCode;
    }

    public int getCurrentPage() {
        return this.currentPage;
    }

    public String getInsuranceCode() {
        return this.insuranceCode;
    }

    public String getPlateNo() {
        return this.plateNo;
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

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
