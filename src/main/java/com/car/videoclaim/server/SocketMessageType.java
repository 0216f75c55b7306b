/*
 * Values of the socket message "code" field; MyWSClient matches MSG_NUM to route message-count
 * pushes.
 */
package com.car.videoclaim.server;

public class SocketMessageType {
    public static final String MSG_NUM = "20018"; //消息推送数量
    public static final String ENTER_ROOM = "20002"; //坐席进入房间
    public static final String TAKE_PICTURE = "20004";
    public static final String EXIT_ROOM = "20007";
}
