// Stand-in for Tencent TRTC's TRTCCloud (the served SDK needs native libraries that cannot load on a JVM, and it
// talks to Tencent's cloud): only the members this app calls. It keeps the room state and does locally what the
// app asks (camera preview into the app's view, snapshots, the app's own frames), and calls the listener on the
// main thread as the SDK does for the app's own actions. There is no remote party: nobody else enters the room
// unless a run plays them by calling the app's listener.
package com.tencent.trtc;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.liteav.c_2;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;
import java.util.Map;

public class TRTCCloud {

    static final int ERR_CAMERA_START_FAIL = -1301;
    static final int ERR_ENTER_ROOM_PARAM_NULL = -3316;
    static final int ERR_SDK_APPID_INVALID = -3317;
    static final int ERR_ROOM_ID_INVALID = -3318;
    static final int ERR_USER_ID_INVALID = -3319;
    static final int ERR_USER_SIG_INVALID = -3320;

    private static TRTCCloud sInstance;

    /** Background music: playBGM would report its start and its end here. */
    public interface BGMNotify {
        void onBGMStart(int errCode);

        void onBGMComplete(int errCode);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TRTCCloudListener listener;

    /** The local video source; VideoActivity reaches the camera through it by reflection. */
    private final c_2 mCaptureAndEnc = new c_2();

    public TRTCCloudDef.TRTCParams params;
    public TRTCCloudDef.TRTCVideoEncParam encParam = new TRTCCloudDef.TRTCVideoEncParam();
    public int appScene;
    public boolean inRoom;
    public boolean localAudioStarted;
    public boolean localAudioMuted;
    public boolean earMonitoring;
    public int volumeEvaluationInterval;
    public boolean autoRecvAudio = true;
    public boolean autoRecvVideo = true;
    public TRTCCloudDef.TRTCTranscodingConfig mixConfig;
    public final Map<String, TXCloudVideoView> remoteViews = new HashMap<>();
    public final Map<String, TXCloudVideoView> remoteSubViews = new HashMap<>();
    public final Map<String, TRTCCloudListener.TRTCVideoRenderListener> remoteRenderListeners = new HashMap<>();
    private TRTCCloudListener.TRTCVideoRenderListener localRenderListener;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCCloud();
        }
        return sInstance;
    }

    /** Leaves the room, stops everything local and drops the instance. */
    public static synchronized void destroySharedInstance() {
        if (sInstance != null) {
            TRTCCloud cloud = sInstance;
            cloud.listener = null;
            cloud.exitRoom();
            cloud.stopLocalPreview();
            sInstance = null;
        }
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    private interface Call {
        void on(TRTCCloudListener listener);
    }

    /** Calls the listener set at the time of the call, on the main thread. */
    private void notifyListener(final Call call) {
        mainHandler.post(() -> {
            TRTCCloudListener l = listener;
            if (l != null) {
                call.on(l);
            }
        });
    }

    /** Enters the room the parameters name; the result arrives in onEnterRoom (and onError on failure). */
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        final long start = SystemClock.elapsedRealtime();
        final int code;
        final String msg;
        if (params == null) {
            code = ERR_ENTER_ROOM_PARAM_NULL;
            msg = "enter room param null";
        } else if (params.sdkAppId == 0) {
            code = ERR_SDK_APPID_INVALID;
            msg = "invalid sdkAppId";
        } else if (params.roomId == 0) {
            code = ERR_ROOM_ID_INVALID;
            msg = "invalid roomId";
        } else if (TextUtils.isEmpty(params.userId)) {
            code = ERR_USER_ID_INVALID;
            msg = "invalid userId";
        } else if (TextUtils.isEmpty(params.userSig)) {
            code = ERR_USER_SIG_INVALID;
            msg = "invalid userSig";
        } else {
            code = 0;
            msg = null;
        }
        if (code != 0) {
            notifyListener(l -> {
                l.onEnterRoom(code);
                l.onError(code, msg, new Bundle());
            });
            return;
        }
        this.params = params;
        this.appScene = scene;
        inRoom = true;
        notifyListener(l -> l.onEnterRoom(Math.max(1, SystemClock.elapsedRealtime() - start)));
    }

    /** Leaves the room: remote pictures and the mix end; onExitRoom(0) follows if the app was in a room. */
    public void exitRoom() {
        if (!inRoom) {
            return;
        }
        inRoom = false;
        localAudioStarted = false;
        remoteViews.clear();
        remoteSubViews.clear();
        remoteRenderListeners.clear();
        mixConfig = null;
        notifyListener(l -> l.onExitRoom(0));
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        if (!mCaptureAndEnc.startPreview(frontCamera, view)) {
            notifyListener(l -> l.onError(ERR_CAMERA_START_FAIL, "open camera failed", new Bundle()));
        }
    }

    public void stopLocalPreview() {
        mCaptureAndEnc.stopPreview();
    }

    public void switchCamera() {
        mCaptureAndEnc.switchCamera();
    }

    /** Turns the flash light of the camera in use on or off; false when it has none. */
    public boolean enableTorch(boolean enable) {
        return mCaptureAndEnc.setTorch(enable);
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
        encParam = param;
    }

    public void startLocalAudio() {
        localAudioStarted = true;
    }

    public void muteLocalAudio(boolean mute) {
        localAudioMuted = mute;
    }

    public void enableAudioEarMonitoring(boolean enable) {
        earMonitoring = enable;
    }

    /** intervalMs 0 turns the volume reports off. */
    public void enableAudioVolumeEvaluation(int intervalMs) {
        volumeEvaluationInterval = intervalMs;
    }

    public void setDefaultStreamRecvMode(boolean autoRecvAudio, boolean autoRecvVideo) {
        this.autoRecvAudio = autoRecvAudio;
        this.autoRecvVideo = autoRecvVideo;
    }

    /** With custom capture on, the local picture is the frames sendCustomVideoData gives, not the camera. */
    public void enableCustomVideoCapture(boolean enable) {
        mCaptureAndEnc.customCapture = enable;
    }

    /** Takes one I420 frame of the local picture; the local render listener gets it as sent. */
    public void sendCustomVideoData(TRTCCloudDef.TRTCVideoFrame frame) {
        if (!mCaptureAndEnc.customCapture || frame.pixelFormat != TRTCCloudDef.TRTC_VIDEO_PIXEL_FORMAT_I420) {
            return;
        }
        TRTCCloudListener.TRTCVideoRenderListener render = localRenderListener;
        if (render != null) {
            render.onRenderVideoFrame(params != null ? params.userId : "", TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG,
                    frame);
        }
    }

    /** Only I420 in a byte array is delivered; returns 0, or -1 for another format. */
    public int setLocalVideoRenderListener(int pixelFormat, int bufferType,
                                           TRTCCloudListener.TRTCVideoRenderListener listener) {
        if (listener != null && (pixelFormat != TRTCCloudDef.TRTC_VIDEO_PIXEL_FORMAT_I420
                || bufferType != TRTCCloudDef.TRTC_VIDEO_BUFFER_TYPE_BYTE_ARRAY)) {
            return -1;
        }
        localRenderListener = listener;
        return 0;
    }

    public int setRemoteVideoRenderListener(String userId, int pixelFormat, int bufferType,
                                            TRTCCloudListener.TRTCVideoRenderListener listener) {
        if (listener == null) {
            remoteRenderListeners.remove(userId);
            return 0;
        }
        if (pixelFormat != TRTCCloudDef.TRTC_VIDEO_PIXEL_FORMAT_I420
                || bufferType != TRTCCloudDef.TRTC_VIDEO_BUFFER_TYPE_BYTE_ARRAY) {
            return -1;
        }
        remoteRenderListeners.put(userId, listener);
        return 0;
    }

    public void startRemoteView(String userId, TXCloudVideoView view) {
        remoteViews.put(userId, view);
    }

    public void stopRemoteView(String userId) {
        remoteViews.remove(userId);
    }

    public void startRemoteSubStreamView(String userId, TXCloudVideoView view) {
        remoteSubViews.put(userId, view);
    }

    public void stopRemoteSubStreamView(String userId) {
        remoteSubViews.remove(userId);
    }

    /**
     * A picture of the local video (userId null or empty) or of a remote user's view, as a Bitmap in
     * listener.onSnapshotComplete on the main thread; null when there is no picture.
     */
    public void snapshotVideo(String userId, int streamType, TRTCCloudListener.TRTCSnapshotListener listener) {
        final Bitmap bitmap;
        if (TextUtils.isEmpty(userId)) {
            bitmap = mCaptureAndEnc.snapshot();
        } else {
            bitmap = c_2.drawView(streamType == TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB
                    ? remoteSubViews.get(userId) : remoteViews.get(userId));
        }
        mainHandler.post(() -> listener.onSnapshotComplete(bitmap));
    }

    /** The cloud mix of the room's streams; null ends it. */
    public void setMixTranscodingConfig(TRTCCloudDef.TRTCTranscodingConfig config) {
        mixConfig = config;
    }

    /** Background music and effects: nothing in the app plays any; these keep the SDK's signatures. */
    public void playBGM(String path, final BGMNotify notify) {
    }

    public void pauseBGM() {
    }

    public void resumeBGM() {
    }

    public void stopBGM() {
    }

    public void setBGMVolume(int volume) {
    }

    public void setMicVolumeOnMixing(int volume) {
    }

    public void setReverbType(int reverbType) {
    }

    public void setVoiceChangerType(int voiceChangerType) {
    }

    public void playAudioEffect(final TRTCCloudDef.TRTCAudioEffectParam param) {
    }

    public void stopAudioEffect(int effectId) {
    }

    public void stopAllAudioEffects() {
    }

    public void setAudioEffectVolume(int effectId, int volume) {
    }

    public void setAllAudioEffectsVolume(int volume) {
    }
}
