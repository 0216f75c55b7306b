/*
 * Holds four string values (bizid, roomId, sdkAppId and userSig) as public fields with a getter
 * and setter for each; SocketMessage declares a separate nested class with the same fields.
 */
package com.car.videoclaim.message;

public class DataBean {
    public String bizid;
    public String roomId;
    public String sdkAppId;
    public String userSig;

    public String getBizid() {
        return bizid;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getSdkAppId() {
        return sdkAppId;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setBizid(String bizid) {
        this.bizid = bizid;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSdkAppId(String sdkAppId) {
        this.sdkAppId = sdkAppId;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }
}
