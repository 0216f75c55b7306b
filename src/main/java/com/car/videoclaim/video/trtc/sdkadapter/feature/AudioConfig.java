/*
 * Holds the audio switches for a call; audioVolumeEvaluation starts as true and is what
 * TrtcManager.setTRTCCloudParam reads to turn volume reports on or off.
 */
package com.car.videoclaim.video.trtc.sdkadapter.feature;

/**
 * 音频设置：是否上行声音、耳返、音量提示
 */
public class AudioConfig {
    public boolean enableAudio = true;
    public boolean enableEarMonitoring = false;
    public boolean audioVolumeEvaluation = true;

    public void setEnableAudio(boolean enableAudio) {
        this.enableAudio = enableAudio;
    }

    public boolean isEnableEarMonitoring() {
        return enableEarMonitoring;
    }

    public boolean isAudioVolumeEvaluation() {
        return audioVolumeEvaluation;
    }
}
