/*
 * Keeps one lazily created, synchronized instance that holds the video, audio and cross-room
 * settings objects. The fields are final, so every caller reads and changes the same three
 * objects, and what TrtcManager writes is what CustomVideoCapture and MixManager read.
 */
package com.car.videoclaim.video.trtc.sdkadapter;

import com.car.videoclaim.video.trtc.sdkadapter.feature.AudioConfig;
import com.car.videoclaim.video.trtc.sdkadapter.feature.PkConfig;
import com.car.videoclaim.video.trtc.sdkadapter.feature.VideoConfig;

/**
 * 音视频通话的设置，进程内共用一份
 */
public class ConfigManager {
    private static ConfigManager instance;

    public final VideoConfig videoConfig = new VideoConfig();
    public final AudioConfig audioConfig = new AudioConfig();
    public final PkConfig pkConfig = new PkConfig();

    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    public VideoConfig getVideoConfig() {
        return videoConfig;
    }

    public AudioConfig getAudioConfig() {
        return audioConfig;
    }

    public PkConfig getPkConfig() {
        return pkConfig;
    }
}
