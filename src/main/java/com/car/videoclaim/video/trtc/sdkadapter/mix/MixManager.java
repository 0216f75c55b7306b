/*
 * Tracks the remote streams on screen in remoteStreams and starts or stops their playback. When
 * custom capture is on, a remote big stream is drawn by its own CustomVideoRenderer in a
 * TextureView added to the given view. updateCloudMixtureParams builds the cloud mix from that
 * same list, with mixUserId full frame and each stream as a small tile down the right edge, so the
 * mix reflects the list only as it was at the last call.
 */
package com.car.videoclaim.video.trtc.sdkadapter.mix;

import android.view.TextureView;

import com.car.videoclaim.video.trtc.capture.CustomVideoRenderer;
import com.car.videoclaim.video.trtc.sdkadapter.ConfigManager;
import com.car.videoclaim.video.trtc.sdkadapter.feature.VideoConfig;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 远端画面的显示和云端混流的排版：本地画面铺满，远端画面按顺序叠在右上角
 */
public class MixManager {

    public interface MixListener {
        TXCloudVideoView getRemoteUserViewById(String userId, int streamType);
    }

    /** 一路正在显示的远端画面；自定义渲染时由 renderer 画 */
    public static class RemoteStream {
        public String userId;
        public int streamType;
        /**
         * Set only for a big stream while custom capture is on, and null otherwise.
         */
        public CustomVideoRenderer renderer;

        public RemoteStream(String userId, int streamType) {
            this.userId = userId;
            this.streamType = streamType;
        }
    }

    public TRTCCloud trtcCloud;
    public MixListener mixListener;
    public boolean useCustomCapture;
    /**
     * Placed full frame under every tile by updateCloudMixtureParams.
     */
    public String mixUserId;
    /**
     * Holds one entry per shown user and stream type, in the order they were added; that order
     * sets each tile's slot in the mix.
     */
    public final List<RemoteStream> remoteStreams = new ArrayList<>();

    public MixManager(TRTCCloud trtcCloud, MixListener mixListener, boolean useCustomCapture) {
        this.trtcCloud = trtcCloud;
        this.mixListener = mixListener;
        this.useCustomCapture = useCustomCapture;
    }

    /**
     * 混流画面的底图用户（本地用户）
     */
    public void setMixUserId(String mixUserId) {
        this.mixUserId = mixUserId;
    }

    /**
     * 在 view 中显示远端画面。自定义采集时大画面也由自己渲染
     */
    public void remoteUserVideoAvailable(String userId, int streamType, TXCloudVideoView view) {
        // Removes any earlier entry for the same user and stream first, so calling twice replaces
        // it instead of adding a duplicate.
        remoteUserVideoUnavailable(userId, streamType);
        RemoteStream stream = new RemoteStream(userId, streamType);
        if (streamType == TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB) {
            // Sub-streams always play straight into the given view, even with custom capture.
            trtcCloud.startRemoteSubStreamView(userId, view);
        } else if (useCustomCapture) {
            stream.renderer = new CustomVideoRenderer(userId, streamType);
            TextureView textureView = new TextureView(view.getContext());
            view.addVideoView(textureView);
            stream.renderer.start(textureView);
            trtcCloud.setRemoteVideoRenderListener(userId, TRTCCloudDef.TRTC_VIDEO_PIXEL_FORMAT_I420,
                    TRTCCloudDef.TRTC_VIDEO_BUFFER_TYPE_BYTE_ARRAY, stream.renderer);
            // No view is given here; the frames go to the renderer set just above.
            trtcCloud.startRemoteView(userId, null);
        } else {
            trtcCloud.startRemoteView(userId, view);
        }
        remoteStreams.add(stream);
    }

    public void remoteUserVideoUnavailable(String userId, int streamType) {
        Iterator<RemoteStream> iterator = remoteStreams.iterator();
        while (iterator.hasNext()) {
            RemoteStream stream = iterator.next();
            // Every match is stopped and removed through the iterator, which allows removal while
            // looping.
            if (stream.userId.equals(userId) && stream.streamType == streamType) {
                stopStream(stream);
                iterator.remove();
            }
        }
    }

    private void stopStream(RemoteStream stream) {
        if (stream.streamType == TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB) {
            trtcCloud.stopRemoteSubStreamView(stream.userId);
            return;
        }
        // The renderer is detached and the SDK listener cleared before the remote view stops.
        if (stream.renderer != null) {
            stream.renderer.stop();
            trtcCloud.setRemoteVideoRenderListener(stream.userId, TRTCCloudDef.TRTC_VIDEO_PIXEL_FORMAT_I420,
                    TRTCCloudDef.TRTC_VIDEO_BUFFER_TYPE_BYTE_ARRAY, null);
        }
        trtcCloud.stopRemoteView(stream.userId);
    }

    /**
     * 按当前的远端画面更新云端混流：没有远端画面时停止混流
     */
    public void updateCloudMixtureParams(int appId, int bizId) {
        if (remoteStreams.isEmpty()) {
            // A null config ends the cloud mix once no remote stream is left.
            trtcCloud.setMixTranscodingConfig(null);
            return;
        }
        VideoConfig videoConfig = ConfigManager.getInstance().getVideoConfig();
        // Only 1280x720 counts as HD; every other resolution gets the 360x640 canvas.
        boolean hd = videoConfig.getVideoResolution() == TRTCCloudDef.TRTC_VIDEO_RESOLUTION_1280_720;
        TRTCCloudDef.TRTCTranscodingConfig config = new TRTCCloudDef.TRTCTranscodingConfig();
        config.mode = TRTCCloudDef.TRTC_TranscodingConfigMode_Manual;
        config.appId = appId;
        config.bizId = bizId;
        config.videoWidth = hd ? 720 : 360;
        config.videoHeight = hd ? 1280 : 640;
        config.videoBitrate = videoConfig.getVideoBitrate();
        config.videoFramerate = videoConfig.getVideoFps();
        config.videoGOP = 2;
        config.audioSampleRate = 48000;
        config.audioBitrate = 64;
        config.audioChannels = 1;

        TRTCCloudDef.TRTCMixUser local = new TRTCCloudDef.TRTCMixUser();
        local.userId = mixUserId;
        local.width = config.videoWidth;
        local.height = config.videoHeight;
        local.zOrder = 0;
        local.streamType = TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG;
        config.mixUsers.add(local);

        // Each tile is a quarter of each side, with a margin of one fortieth of the width: on
        // 720x1280 that is 180x320 with an 18 px margin.
        int width = config.videoWidth / 4;
        int height = config.videoHeight / 4;
        int margin = config.videoWidth / 40;
        for (int i = 0; i < remoteStreams.size(); i++) {
            RemoteStream stream = remoteStreams.get(i);
            TRTCCloudDef.TRTCMixUser user = new TRTCCloudDef.TRTCMixUser();
            user.userId = stream.userId;
            user.streamType = stream.streamType;
            user.width = width;
            user.height = height;
            // Tiles are right-aligned: x = 720 - 180 - 18 = 522 on the HD canvas.
            user.x = config.videoWidth - width - margin;
            // Tiles stack downward: tile 0 sits at y = 18 and tile 1 at 18 + (320 + 18) = 356.
            user.y = margin + i * (height + margin);
            // zOrder 0 is the full-frame local user, so tile i uses i + 1 to draw above it and
            // above earlier tiles.
            user.zOrder = i + 1;
            config.mixUsers.add(user);
        }
        trtcCloud.setMixTranscodingConfig(config);
    }

    /**
     * Stops every remote view and empties the list; the cloud mix config is left as it was.
     */
    public void destroy() {
        for (RemoteStream stream : remoteStreams) {
            stopStream(stream);
        }
        remoteStreams.clear();
    }
}
