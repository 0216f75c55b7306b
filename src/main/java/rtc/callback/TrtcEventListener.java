package rtc.callback;

import android.os.Bundle;

import com.tencent.trtc.TRTCCloudDef;

import java.util.ArrayList;

/**
 * Receives room events built on the TRTC SDK types: errors, entering and leaving rooms, remote
 * users' audio, video and sub-stream availability, cross-room connections, SEI and custom command
 * messages, network quality, volumes and the end of audio effects. No method has a default body,
 * so every implementation must supply all of them, even as empty ones. The numbered headings group
 * the callbacks by topic.
 */
public interface TrtcEventListener {
    /**
     * 1.1 返回错误信息
     */
    void onError(int errCode, String errMsg, Bundle extraInfo);
    /**
     * 1.7 进入房间结果
     */
    void onEnterRoom(long result);

    /**
     * 1.8 退出房间
     */
    void onUserExit(String userId,final int reason);
    /**
     * 2.1 某个用户上下麦克或开关摄像头导致的状态变化通知，可以通过该函数获取房间里所有用户的音视频状态
     * @param userId 用户ID
     * @param available 声音是否开启
     */
    void onUserAudioAvailable(String userId, boolean available);
    /**
     * 2.2 通知指定 userId 的视频状态
     * @param userId 用户ID
     * @param available 画面是否开启
     */
    void onUserVideoAvailable(String userId, boolean available);
    /**
     * 3.1 结束连麦回调
     */
    void onDisConnectOtherRoom(final int errCode, final String errMsg);
    /**
     * 3.2 请求跨房连麦的结果通知
     */
    void onConnectOtherRoom(final String userId,final int errCode,final String errMsg);

    /**
     * 5.1 订阅云端某个用户的辅流回调 (屏幕分享的状态)
     */
    void onUserSubStreamAvailable(String userID, boolean available);
    /**
     * 5.2 通知某个用户首个视频帧已经被渲染 SDK播放远端视频后的首帧画面的回调
     */
    void onFirstVideoFrame(String userId, int streamType, int width, int height);

    /**
     * 7.1 接收到了来自房间中某个用户的自定义（SEI）消息
     * @param userId 用户ID
     * @param data   数据
     */
    void onRecvSEIMsg(String userId, byte[] data);
    /**
     * 7.2 接收自定义消息回调
     * @param userId  用户ID
     * @param cmdId   消息ID
     * @param seq     消息序号
     * @param message 消息数据
     */
    void onRecvCustomCmdMsg(String userId, int cmdId, int seq, byte[] message);

    /**
     * 8.1 对方用户进入房间
     */
    void onRemoteUserEnterRoom(String userId);
    /**
     * 8.2 对方离开房间
     */
    void onRemoteUserLeaveRoom(String userId, int reason);
    /**
     * 8.3 通话质量统计数据
     * @param localQuality 本地通话质量数据
     * @param remoteQuality 远端用户通话质量数据
     */
    void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality);
    /**
     * 8.4 返回用户音量的大小
     */
    void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume);
    /**
     * 8.5 单次播放音效结束回调
     */
    void onAudioEffectFinished(int effectId, int code);

}
