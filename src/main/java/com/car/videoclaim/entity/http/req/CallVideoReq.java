/*
 * Request body for creating a video connection. It holds the incident address and coordinates, the
 * remark, the report id and number, the plate number, the insurer code, and device details: brand,
 * model, system, system version, network and device number. Every field is a String with a plain
 * getter and setter, and nothing is validated, so a field the caller does not set stays null.
 */
package com.car.videoclaim.entity.http.req;

/**
 * 创建视频连接所需要的参数对象
 */
public class CallVideoReq {

    public String brand;         //品牌
    public String deviceNo;
    public String happenAddress;  //出事地点
    public String insuranceCode;  //保险公司代码
    /**
     * Coordinates are strings, so their precision and format are whatever the caller supplies.
     */
    public String latitude;
    public String longitude;
    public String model;         //型号
    public String network;
    public String plateNo;
    public String remark;
    /**
     * Carries reportId as well as reportNo; CreateVideoReportReq has no reportId, so copying
     * values between the two classes needs this field filled separately.
     */
    public String reportId;
    public String reportNo;
    public String sysVersion;  //系统版本
    public String system;      //系统


    public String getBrand() {
        return this.brand;
    }

    public String getDeviceNo() {
        return this.deviceNo;
    }


    public String getHappenAddress() {
        return this.happenAddress;
    }

    public String getInsuranceCode() {
        return this.insuranceCode;
    }

    public String getLatitude() {
        return this.latitude;
    }

    public String getLongitude() {
        return this.longitude;
    }

    public String getModel() {
        return this.model;
    }

    public String getNetwork() {
        return this.network;
    }

    public String getPlateNo() {
        return this.plateNo;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getReportId() {
        return this.reportId;
    }

    public String getReportNo() {
        return this.reportNo;
    }

    public String getSysVersion() {
        return this.sysVersion;
    }

    public String getSystem() {
        return this.system;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }


    public void setHappenAddress(String happenAddress) {
        this.happenAddress = happenAddress;
    }

    public void setInsuranceCode(String insuranceCode) {
        this.insuranceCode = insuranceCode;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public void setReportNo(String reportNo) {
        this.reportNo = reportNo;
    }

    public void setSysVersion(String sysVersion) {
        this.sysVersion = sysVersion;
    }

    public void setSystem(String system) {
        this.system = system;
    }

}
