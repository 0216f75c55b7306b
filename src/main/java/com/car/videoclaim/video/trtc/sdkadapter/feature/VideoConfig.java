/*
 * Holds encoder settings shared through ConfigManager: TrtcManager writes resolution and bitrate
 * and sends them to the SDK, while fps also paces CustomVideoCapture and the cloud mix.
 */
package com.car.videoclaim.video.trtc.sdkadapter.feature;

import com.tencent.trtc.TRTCCloudDef;

/**
 * 视频编码设置：分辨率、码率(kbps)、帧率
 */
public class VideoConfig {
    /**
     * The defaults equal setVideoEncoder's good-network choice, 1280x720 at 1200 kbps.
     */
    public int videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_1280_720;
    public int videoBitrate = 1200;
    public int videoFps = 15;
    public boolean enableVideo = true;

    public int getVideoResolution() {
        return videoResolution;
    }

    public void setVideoResolution(int videoResolution) {
        this.videoResolution = videoResolution;
    }

    public int getVideoBitrate() {
        return videoBitrate;
    }

    public void setVideoBitrate(int videoBitrate) {
        this.videoBitrate = videoBitrate;
    }

    public int getVideoFps() {
        return videoFps;
    }

    public void setEnableVideo(boolean enableVideo) {
        this.enableVideo = enableVideo;
    }
}
