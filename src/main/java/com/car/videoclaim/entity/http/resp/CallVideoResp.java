/*
 * Holds a session identifier and a line number; lineNum is an int, so it stays 0 until it is set.
 */
package com.car.videoclaim.entity.http.resp;

public class CallVideoResp {
    public int lineNum;
    public String sessionId;

    public int getLineNum() {
        return lineNum;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setLineNum(int lineNum) {
        this.lineNum = lineNum;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
