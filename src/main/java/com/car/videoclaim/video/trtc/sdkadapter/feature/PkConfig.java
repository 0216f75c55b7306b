/*
 * Holds one flag for a cross-room connection, set by setConnected and cleared by reset.
 */
package com.car.videoclaim.video.trtc.sdkadapter.feature;

/**
 * 跨房连麦的状态
 */
public class PkConfig {
    public boolean connected = false;

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public void reset() {
        connected = false;
    }
}
