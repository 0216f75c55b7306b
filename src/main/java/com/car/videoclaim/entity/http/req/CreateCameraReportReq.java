/*
 * Request body for creating a photo report. It holds the plate number, report number, latitude,
 * longitude, address and remark, all as strings.
 */
package com.car.videoclaim.entity.http.req;

/**
 * 创建拍照报案的请求对象
 */
public class CreateCameraReportReq {
    /**
     * The location text is in a field named address, while the video request classes call it
     * happenAddress, so the key differs if these objects are serialized by field name.
     */
    public String address;

    public String latitude;
    public String longitude;

    public String plateNo;

    public String remark;//备注

    public String reportNo;

    public String getAddress() {
        return this.address;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPlateNo() {
        return this.plateNo;
    }

    public String getRemark() {
        return remark;
    }

    public String getReportNo() {
        return this.reportNo;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReportNo(String reportNo) {
        this.reportNo = reportNo;
    }

    /**
     * Lists the fields in a different order from their declaration. A null field prints as the
     * word null inside the quotes, for example plateNo='null'.
     */
    public String toString() {
        return "CreateCameraReportReq{plateNo='" + this.plateNo + '\'' + ", reportNo='" + this.reportNo + '\'' + ", longitude='" + this.longitude + '\'' + ", latitude='" + this.latitude + '\'' + ", address='" + this.address + '\'' + ", remark='" + this.remark + '\'' + '}';
    }
}
