/*
 * Paged query filtered by plate number and insurance code. The public fields are mirrored by
 * getters and setters, so one request object can be reused for the next page.
 */
package com.car.videoclaim.entity.http.req;

public class ListReportByPlateReq {


    public int currentPage;

    public String insuranceCode;

    public String plateNo;

    /**
     * plateNo comes before insuranceCode, and both are strings, so swapping them compiles
     * silently.
     */
    public ListReportByPlateReq(int currentPage, String plateNo, String insuranceCode) {
        this.currentPage = currentPage;
        this.plateNo = plateNo;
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

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setInsuranceCode(String insuranceCode) {
        this.insuranceCode = insuranceCode;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    /**
     * Prints currentPage and plateNo only; insuranceCode never appears in this output.
     */
    public String toString() {
        // Worked example: new ListReportByPlateReq(2, "A123", "X") prints
        // ListReportByPlateReq{currentPage=2, plateNo='A123'}.
        return "ListReportByPlateReq{currentPage=" + this.currentPage + ", plateNo='" + this.plateNo + '\'' + '}';
    }

}
