/*
 * Message made of a string code and a nested DataBean payload with four string fields. The
 * no-argument constructor leaves both null, so they can be filled through the setters or the
 * public fields.
 */
package com.car.videoclaim.message;

public class SocketMessage {
    public String code;

    /**
     * Resolves to the nested SocketMessage.DataBean, which shadows the package-level DataBean
     * inside this class.
     */
    public DataBean data;

    public SocketMessage(){

    }

    public SocketMessage(String code, DataBean data) {
        this.code = code;
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Has the same fields as the package-level DataBean but is a separate type, so an instance of
     * one cannot be passed where the other is expected.
     */
    public static class DataBean {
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
}
