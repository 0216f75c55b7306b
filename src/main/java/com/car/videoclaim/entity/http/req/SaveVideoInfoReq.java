/*
 * Carries a room number and a session identifier; roomId is an int, so it reads 0 until set.
 */
package com.car.videoclaim.entity.http.req;

public class SaveVideoInfoReq {
    public int roomId;
    public String sessionId;

    public int getRoomId() {
        return roomId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
