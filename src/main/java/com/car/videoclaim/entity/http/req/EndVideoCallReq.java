/*
 * Request body holding one session id, set through setSessionId.
 */
package com.car.videoclaim.entity.http.req;

public class EndVideoCallReq {
    public String sessionId;

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
