/*
 * Login request body carrying the login name, password and device id. All three are set once in
 * the constructor, and the class has no getters or setters.
 */
package com.car.videoclaim.entity.http.req;

public class LoginReq {

    public String deviceNo;//设备唯一识别标识

    public String loginName;

    public String password;

    public LoginReq(String loginName, String password, String deviceNo) {
        this.loginName = loginName;
        this.password = password;
        this.deviceNo = deviceNo;
    }

    public String toString() {
        return "LoginReq{loginName='" + this.loginName + '\'' + ", password='" + this.password + '\'' + ", deviceNo='" + this.deviceNo + '\'' + '}';
    }
}
