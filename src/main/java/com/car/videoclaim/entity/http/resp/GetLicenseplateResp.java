/*
 * Wraps one license plate number string, which stays null until it is assigned directly or through
 * the setter.
 */
package com.car.videoclaim.entity.http.resp;

public class GetLicenseplateResp {
    public String licensePlateNumber;

    public String getLicensePlateNumber() {
        return licensePlateNumber;
    }

    public void setLicensePlateNumber(String licensePlateNumber) {
        this.licensePlateNumber = licensePlateNumber;
    }
}
