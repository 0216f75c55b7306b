/*
 * Message object carrying one session id, set at construction and read through getSessionId or the
 * public field.
 */
package com.car.videoclaim.message;

/**
 * Asks the home screen to end the video-call session with this id on the server.
 */
public class EndVideoCallMessage {
    public String sessionId;

    public EndVideoCallMessage(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
