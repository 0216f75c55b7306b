/*
 * Describes one permission entry with an insurance code, a numeric id, a name, a parent id and an
 * int sort value that reads 0 until set.
 */
package com.car.videoclaim.entity.http.resp;

public class UserPermissionResp {
    public String insuranceCode ;
    /**
     * insuranceId is an int here while UserPermissionReq stores it as a String, so reusing it in a
     * request needs a conversion, for example String.valueOf(12) gives "12"; when unset it reads
     * 0.
     */
    public int insuranceId ;
    public String insuranceName ;
    public String parentId ;
    public int sort ;

    public String getInsuranceCode() {
        return insuranceCode;
    }

    public int getInsuranceId() {
        return insuranceId;
    }

    public String getInsuranceName() {
        return insuranceName;
    }

    public String getParentId() {
        return parentId;
    }

    public int getSort() {
        return sort;
    }

    public void setInsuranceCode(String insuranceCode) {
        this.insuranceCode = insuranceCode;
    }

    public void setInsuranceId(int insuranceId) {
        this.insuranceId = insuranceId;
    }

    public void setInsuranceName(String insuranceName) {
        this.insuranceName = insuranceName;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
