/*
 * Wraps a TRTCCloud instance to control background music, sound effects, mixing volumes and voice
 * processing, forwarding each call to the cloud only when the held reference is non-null. The
 * single shared state is the public cloud field, so reassigning or nulling it changes what every
 * later call reaches. destroy stops background music and then all effects, and playBGM starts
 * playback before applying its volumes.
 */
package trtc.audio;

import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

public class TrtcAudioPlayer {
    /**
     * Every method checks this reference first, so while it is null each call does nothing instead
     * of throwing.
     */
    public TRTCCloud cloud;
    public TrtcAudioPlayer(TRTCCloud cloud, TRTCCloudDef.TRTCParams params) {
        this.cloud = cloud;
    }

    /**
     * Stops background music first, then every sound effect; the cloud reference stays set, so the
     * player can still be used afterwards.
     */
    public void destroy() {
        stopBGM();
        stopAllAudioEffects();
    }

    /**
     * 暂停播放背景音乐
     *
     */
    public void pauseBGM() {
        if (cloud != null) {
            cloud.pauseBGM();
        }
    }

    /**
     * 播放音效
     *
     */
    public void playAudioEffect(int effectId, String path, int loopCount, boolean publish, double volume) {
        if (cloud != null) {
            TRTCCloudDef.TRTCAudioEffectParam param = new TRTCCloudDef.TRTCAudioEffectParam(effectId, path);
            param.loopCount = loopCount;
            param.publish = publish;
            param.effectId = effectId;
            // The cast drops the fraction toward zero, so a volume of 55.9 becomes 55 and 0.7
            // becomes 0.
            param.volume = (int) volume;
            cloud.playAudioEffect(param);
        }
    }

    public void playBGM(String path, int bgmId, int bgmVol, int micVol, TRTCCloud.BGMNotify bgmNotify) {
        if (cloud != null) {
            // Playback is started before the music and microphone mixing volumes are applied, and
            // the notify callback is handed straight to the cloud.
            cloud.playBGM(path, bgmNotify);
            cloud.setBGMVolume(bgmVol);
            cloud.setMicVolumeOnMixing(micVol);
        }
    }

    public void resumeBGM() {
        if (cloud != null) {
            cloud.resumeBGM();
        }
    }

    public void setAllAudioEffectsVolume(int volume) {
        if (cloud != null) {
            cloud.setAllAudioEffectsVolume(volume);
        }
    }

    public void setAudioEffectVolume(int effectId, int volume) {
        if (cloud != null) {
            cloud.setAudioEffectVolume(effectId, volume);
        }
    }

    public void setBGMVolume(int bgmVolume) {
        if (cloud != null) {
            cloud.setBGMVolume(bgmVolume);
        }
    }

    public void setMicVolumeOnMixing(int micVolume) {
        if (cloud != null) {
            cloud.setMicVolumeOnMixing(micVolume);
        }
    }

    public void setReverbType(int reverbType) {
        if (cloud != null) {
            cloud.setReverbType(reverbType);
        }
    }

    public void setVoiceChangerType(int type) {
        if (cloud != null) {
            cloud.setVoiceChangerType(type);
        }
    }

    public void stopAllAudioEffects() {
        if (cloud != null) {
            cloud.stopAllAudioEffects();
        }
    }

    public void stopAudioEffect(int effectId) {
        if (cloud != null) {
            cloud.stopAudioEffect(effectId);
        }
    }

    public void stopBGM() {
        if (cloud != null) {
            cloud.stopBGM();
        }
    }
}
