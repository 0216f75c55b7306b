/*
 * Wraps one TRTCCloud for a call. initTRTCManager installs cloudListener, which forwards each SDK
 * callback to whatever TrtcEventListener is set at that moment, and then pushes the shared
 * VideoConfig and AudioConfig to the SDK. Later calls enter and leave the room and drive the local
 * preview, camera, torch, audio and snapshots, and local state changes are reported through
 * ViewListener. frontCamera and flashOn mirror the camera state, so preview restarts and torch
 * toggles use the right values.
 */
package com.car.videoclaim.video.trtc.sdkadapter;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.car.videoclaim.video.trtc.sdkadapter.feature.AudioConfig;
import com.car.videoclaim.video.trtc.sdkadapter.feature.VideoConfig;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.util.ArrayList;

import rtc.callback.TrtcEventListener;

/**
 * 房间管理：进出房间、本地预览和声音、摄像头、截图、编码设置，并把 SDK 的回调交给 TrtcEventListener
 */
public class TrtcManager {

    /**
     * 本地画面和声音的状态变化
     */
    public interface ViewListener {
        /**
         * Called with whether volume reports are on, each time setTRTCCloudParam runs.
         */
        void onAudioVolumeEvaluationChange(boolean isShow);

        void onStartLinkMic();

        void onMuteLocalVideo(boolean isMuted);

        void onMuteLocalAudio(boolean isMuted);

        /** bitmap 为 null 表示截图失败 */
        void onSnapshotLocalView(Bitmap bitmap);
    }

    public TRTCCloud trtcCloud;
    /**
     * Passed to enterRoom; its userId also names the local user in the exit callback.
     */
    public TRTCCloudDef.TRTCParams trtcParams;
    public int appScene;
    public ViewListener viewListener;
    public TrtcEventListener trtcListener;
    public TXCloudVideoView localPreviewView;
    /**
     * Decides which camera startLocalPreview opens; switchCamera flips it.
     */
    public boolean frontCamera = true;
    /**
     * The last torch state the SDK accepted; it is reset whenever the camera stops or switches.
     */
    public boolean flashOn = false;

    /** 设置给 SDK 的回调，转给 trtcListener */
    public final TRTCCloudListener cloudListener = new TRTCCloudListener() {
        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            // Each callback reads trtcListener at call time, so setTRTCListener may run before or
            // after init, and while it is null events are simply dropped.
            if (trtcListener != null) {
                trtcListener.onError(errCode, errMsg, extraInfo);
            }
        }

        @Override
        public void onEnterRoom(long result) {
            if (trtcListener != null) {
                trtcListener.onEnterRoom(result);
            }
        }

        @Override
        public void onExitRoom(int reason) {
            if (trtcListener != null) {
                // The SDK's own room exit is reported as onUserExit for the local user id, with
                // reason passed through unchanged.
                trtcListener.onUserExit(trtcParams.userId, reason);
            }
        }

        @Override
        public void onRemoteUserEnterRoom(String userId) {
            if (trtcListener != null) {
                trtcListener.onRemoteUserEnterRoom(userId);
            }
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            if (trtcListener != null) {
                trtcListener.onRemoteUserLeaveRoom(userId, reason);
            }
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            if (trtcListener != null) {
                trtcListener.onUserVideoAvailable(userId, available);
            }
        }

        @Override
        public void onUserSubStreamAvailable(String userId, boolean available) {
            if (trtcListener != null) {
                trtcListener.onUserSubStreamAvailable(userId, available);
            }
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean available) {
            if (trtcListener != null) {
                trtcListener.onUserAudioAvailable(userId, available);
            }
        }

        @Override
        public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
            if (trtcListener != null) {
                trtcListener.onFirstVideoFrame(userId, streamType, width, height);
            }
        }

        @Override
        public void onConnectOtherRoom(String userId, int errCode, String errMsg) {
            if (trtcListener != null) {
                trtcListener.onConnectOtherRoom(userId, errCode, errMsg);
            }
        }

        @Override
        public void onDisConnectOtherRoom(int errCode, String errMsg) {
            if (trtcListener != null) {
                trtcListener.onDisConnectOtherRoom(errCode, errMsg);
            }
        }

        @Override
        public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality,
                                     ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {
            if (trtcListener != null) {
                trtcListener.onNetworkQuality(localQuality, remoteQuality);
            }
        }

        @Override
        public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
            if (trtcListener != null) {
                trtcListener.onUserVoiceVolume(userVolumes, totalVolume);
            }
        }

        @Override
        public void onRecvCustomCmdMsg(String userId, int cmdID, int seq, byte[] message) {
            if (trtcListener != null) {
                trtcListener.onRecvCustomCmdMsg(userId, cmdID, seq, message);
            }
        }

        @Override
        public void onRecvSEIMsg(String userId, byte[] data) {
            if (trtcListener != null) {
                trtcListener.onRecvSEIMsg(userId, data);
            }
        }

        @Override
        public void onAudioEffectFinished(int effectId, int code) {
            if (trtcListener != null) {
                trtcListener.onAudioEffectFinished(effectId, code);
            }
        }
    };

    /**
     * Only stores the values; nothing reaches the SDK until initTRTCManager runs.
     */
    public TrtcManager(TRTCCloud trtcCloud, TRTCCloudDef.TRTCParams trtcParams, int appScene) {
        this.trtcCloud = trtcCloud;
        this.trtcParams = trtcParams;
        this.appScene = appScene;
    }

    public void setViewListener(ViewListener viewListener) {
        this.viewListener = viewListener;
    }

    public void setTRTCListener(TrtcEventListener trtcListener) {
        this.trtcListener = trtcListener;
    }

    /**
     * @param useCustomCapture 本地画面由 CustomVideoCapture 送入，不用摄像头
     * @param autoReceiveVideo 自动接收远端画面
     * @param autoReceiveAudio 自动接收远端声音
     */
    public void initTRTCManager(boolean useCustomCapture, boolean autoReceiveVideo, boolean autoReceiveAudio) {
        // Installed before any other setting, so SDK events are forwarded from this point on.
        trtcCloud.setListener(cloudListener);
        trtcCloud.enableCustomVideoCapture(useCustomCapture);
        // The SDK takes audio first and then video, the reverse of this method's parameter order.
        trtcCloud.setDefaultStreamRecvMode(autoReceiveAudio, autoReceiveVideo);
        setTRTCCloudParam();
    }

    /**
     * 把 VideoConfig / AudioConfig 的当前值交给 SDK
     */
    public void setTRTCCloudParam() {
        VideoConfig videoConfig = ConfigManager.getInstance().getVideoConfig();
        TRTCCloudDef.TRTCVideoEncParam encParam = new TRTCCloudDef.TRTCVideoEncParam();
        // Resolution, frame rate and bitrate come from the shared VideoConfig; the resolution mode
        // is always portrait.
        encParam.videoResolution = videoConfig.getVideoResolution();
        encParam.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
        encParam.videoFps = videoConfig.getVideoFps();
        encParam.videoBitrate = videoConfig.getVideoBitrate();
        trtcCloud.setVideoEncoderParam(encParam);

        AudioConfig audioConfig = ConfigManager.getInstance().getAudioConfig();
        boolean showVolume = audioConfig.isAudioVolumeEvaluation();
        // 300 asks for volume reports every 300 ms, and 0 turns them off.
        trtcCloud.enableAudioVolumeEvaluation(showVolume ? 300 : 0);
        if (viewListener != null) {
            viewListener.onAudioVolumeEvaluationChange(showVolume);
        }
    }

    /**
     * 按进房时的网络选编码：网络好用 1280x720、1200kbps，否则 640x360、550kbps
     */
    public void setVideoEncoder(boolean goodNetwork) {
        VideoConfig videoConfig = ConfigManager.getInstance().getVideoConfig();
        // Changes the shared VideoConfig itself, so later readers, such as MixManager's canvas
        // size, use the new values too.
        if (goodNetwork) {
            videoConfig.setVideoResolution(TRTCCloudDef.TRTC_VIDEO_RESOLUTION_1280_720);
            videoConfig.setVideoBitrate(1200);
        } else {
            videoConfig.setVideoResolution(TRTCCloudDef.TRTC_VIDEO_RESOLUTION_640_360);
            videoConfig.setVideoBitrate(550);
        }
        // Re-sends all encoder values and, along with them, the volume setting.
        setTRTCCloudParam();
    }

    public void enterRoom() {
        // Uses trtcParams and appScene as given to the constructor; the result arrives later as
        // onEnterRoom.
        trtcCloud.enterRoom(trtcParams, appScene);
    }

    public void exitRoom() {
        trtcCloud.exitRoom();
    }

    public void setLocalPreviewView(TXCloudVideoView view) {
        localPreviewView = view;
    }

    public void startLocalPreview() {
        // Uses whatever view setLocalPreviewView stored, which is null if it was never called.
        trtcCloud.startLocalPreview(frontCamera, localPreviewView);
    }

    public void stopLocalPreview() {
        trtcCloud.stopLocalPreview();
        // flashOn is reset, so the next openFlashlight asks for the torch to turn on.
        flashOn = false;
    }

    public void setLocalVideoRenderListener(TRTCCloudListener.TRTCVideoRenderListener listener) {
        // Local frames are delivered as I420 byte arrays, the only format CustomVideoRenderer
        // draws.
        trtcCloud.setLocalVideoRenderListener(TRTCCloudDef.TRTC_VIDEO_PIXEL_FORMAT_I420,
                TRTCCloudDef.TRTC_VIDEO_BUFFER_TYPE_BYTE_ARRAY, listener);
    }

    public void startLocalAudio() {
        trtcCloud.startLocalAudio();
    }

    public void enableEarMonitoring(boolean enable) {
        trtcCloud.enableAudioEarMonitoring(enable);
    }

    public void muteLocalAudio(boolean mute) {
        // The SDK is changed first, and then the view is told the new state.
        trtcCloud.muteLocalAudio(mute);
        if (viewListener != null) {
            viewListener.onMuteLocalAudio(mute);
        }
    }

    /**
     * 前后摄像头切换，切换后闪光灯是关的
     */
    public void switchCamera() {
        trtcCloud.switchCamera();
        // Keeps frontCamera in step, so a later startLocalPreview opens the camera now in use.
        frontCamera = !frontCamera;
        flashOn = false;
    }

    /**
     * 开关闪光灯，摄像头没有闪光灯时不变
     */
    public void openFlashlight() {
        // enableTorch returns whether the request worked; flashOn flips only then, so after a
        // failed request it still matches the real torch.
        if (trtcCloud.enableTorch(!flashOn)) {
            flashOn = !flashOn;
        }
    }

    /**
     * 本地画面截图，结果在 ViewListener.onSnapshotLocalView
     */
    public void snapshotLocalView() {
        // A null user id with the big stream type selects the local picture; viewListener is read
        // when the shot arrives, not when it was requested.
        trtcCloud.snapshotVideo(null, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, bitmap -> {
            if (viewListener != null) {
                viewListener.onSnapshotLocalView(bitmap);
            }
        });
    }

    public void destroy() {
        // Only detaches the SDK listener, so no more events reach trtcListener; leaving the room
        // is left to exitRoom.
        trtcCloud.setListener(null);
    }
}
