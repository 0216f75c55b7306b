/*
 * Builds a permission query keyed by a type string and optionally narrowed by an insurance id,
 * with an insurance code that can only be set afterwards.
 */
package com.car.videoclaim.entity.http.req;

public class UserPermissionReq {
    public String type ;
    public String insuranceId ;
    public String insuranceCode ;

    public UserPermissionReq() {
    }

    /**
     * The one- and two-argument constructors leave the remaining fields null; new
     * UserPermissionReq("A") has a null insuranceId and a null insuranceCode.
     */
    public UserPermissionReq(String type) {
        this.type = type;
    }

    public UserPermissionReq(String type, String insuranceId) {
        this.type = type;
        this.insuranceId = insuranceId;
    }

    public String getInsuranceCode() {
        return insuranceCode;
    }

    public String getInsuranceId() {
        return insuranceId;
    }

    public String getType() {
        return type;
    }

    public void setInsuranceCode(String insuranceCode) {
        this.insuranceCode = insuranceCode;
    }

    public void setInsuranceId(String insuranceId) {
        this.insuranceId = insuranceId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
