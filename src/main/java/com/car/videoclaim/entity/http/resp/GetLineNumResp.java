/*
 * Response body with one int, lineNum, which Gson leaves at 0 when absent.
 */
package com.car.videoclaim.entity.http.resp;

/**
 * Place in the video-call queue.
 */
public class GetLineNumResp {
    public int lineNum;

    public int getLineNum() {
        return lineNum;
    }
}
