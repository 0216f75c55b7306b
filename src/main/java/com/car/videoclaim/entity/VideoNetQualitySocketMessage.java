/*
 * Models a socket message about the quality of a video session. It holds a channel and a code at
 * the top level, and a DataBean with the session id, the stream status and the network status.
 */
package com.car.videoclaim.entity;

public final class VideoNetQualitySocketMessage {
    public String channel;

    public String code;

    /**
     * Null until it is set, so callers must check it before reading the nested status fields.
     */
    public DataBean data;

    public final String getChannel() {
        return this.channel;
    }

    public final void setChannel(String channel) {
        this.channel = channel;
    }

    public final String getCode() {
        return this.code;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final DataBean getData() {
        return this.data;
    }

    public final void setData(DataBean data) {
        this.data = data;
    }

    /**
     * videoStatus 视频流状态
     * netStatus 视频网络质量
     */
    public static final class DataBean {
        /**
         * Both status strings start as "1", so a DataBean whose statuses were never assigned
         * reports "1" rather than null.
         */
        public String netStatus = "1";
        public String videoSessionId;
        public String videoStatus = "1";

        public final String getNetStatus() {
            return this.netStatus;
        }

        public final void setNetStatus(String netStatus) {
            this.netStatus = netStatus;
        }

        public final String getVideoSessionId() {
            return this.videoSessionId;
        }

        public final void setVideoSessionId(String videoSessionId) {
            this.videoSessionId = videoSessionId;
        }

        public final String getVideoStatus() {
            return this.videoStatus;
        }

        public final void setVideoStatus(String videoStatus) {
            this.videoStatus = videoStatus;
        }
    }
}
