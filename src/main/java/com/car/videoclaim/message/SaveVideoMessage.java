/*
 * Pairs an int room id with a session id, and the constructor sets both.
 */
package com.car.videoclaim.message;

public class SaveVideoMessage {
    /**
     * Unlike the String roomId in both DataBean classes, this is an int, so moving a value between
     * them needs parsing.
     */
    public int roomId;
    public String sessionId;

    public SaveVideoMessage(int roomId, String sessionId) {
        this.roomId = roomId;
        this.sessionId = sessionId;
    }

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
