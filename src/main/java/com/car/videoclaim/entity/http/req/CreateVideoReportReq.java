/*
 * Request body for creating a video report. It holds the report and plate numbers, the incident
 * address and coordinates, the remark, the insurer code, and device details: brand, model, system,
 * system version, network type and device id. It holds the same values as CallVideoReq except
 * reportId. Its toString prints all thirteen fields.
 */
package com.car.videoclaim.entity.http.req;

/**
 * 创建视频报案的请求对象
 */
public class CreateVideoReportReq {

    public String brand; //品牌

    public String deviceNo;//手机唯一识别码

    public String happenAddress;//事故发生地点

    public String insuranceCode;//保险公司代码

    /**
     * Latitude and longitude are strings, so any numeric format or precision comes from the caller
     * unchanged.
     */
    public String latitude;

    public String longitude;

    public String model;//型号

    public String network;//网络类型

    public String plateNo; //车牌号

    public String remark;//备注

    public String reportNo; //报案单号

    public String sysVersion; //系统版本号

    public String system;//系统


    public void setSysVersion(String sysVersion) {
        this.sysVersion = sysVersion;
    }

    public void setSystem(String system) {
        this.system = system;
    }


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
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getModel() {
        return this.model;
    }

    public String getNetwork() {
        return this.network;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public String getRemark() {
        return remark;
    }

    public String getReportNo() {
        return this.reportNo;
    }

    /**
     * 系统版本
     */
    public String getSysVersion() {
        return sysVersion;
    }

    /**
     * 系统
     */
    public String getSystem() {
        return system;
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

    public void setReportNo(String reportNo) {
        this.reportNo = reportNo;
    }

    /**
     * Wraps each field's value in single quotes. An unset field prints as 'null' and an empty one
     * as '', so the two cases can be told apart in the output, for example remark='null' versus
     * remark=''.
     */
    public String toString() {
        return "CreateVideoReportReq{reportNo='" + this.reportNo + '\'' + ", plateNo='" + this.plateNo + '\'' + ", happenAddress='" + this.happenAddress + '\'' + ", longitude='" + this.longitude + '\'' + ", latitude='" + this.latitude + '\'' + ", remark='" + this.remark + '\'' + ", network='" + this.network + '\'' + ", sysVersion='" + this.sysVersion + '\'' + ", system='" + this.system + '\'' + ", model='" + this.model + '\'' + ", brand='" + this.brand + '\'' + ", deviceNo='" + this.deviceNo + '\'' + ", insuranceCode='" + this.insuranceCode + '\'' + '}';
    }
}
