/*
 * Keeps one process-wide WebSocket client and turns its callbacks into EventBus posts. Open, close
 * and error become SocketStatusMessage events, and each incoming text becomes a
 * SocketMsgNumberMessage or a SocketMessage depending on its "code". setUri or resetUri must run
 * before getInstance, because getInstance builds the client from the stored sUri. onReconnect sets
 * mWaitConnecting, and the open, close and error callbacks clear it; the flag and the thread field
 * keep reconnect attempts from overlapping.
 */
package com.car.videoclaim.server;

import com.blankj.utilcode.util.GsonUtils;

import com.car.videoclaim.message.EventCode;
import com.car.videoclaim.message.SocketMessage;
import com.car.videoclaim.message.SocketMsgNumberMessage;
import com.car.videoclaim.message.SocketStatusMessage;
import com.car.videoclaim.server.socket.WebSocketClient;
import com.car.videoclaim.utils.KLog;

import org.java_websocket.WebSocket;
import org.java_websocket.framing.Framedata;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * WebSocketClient
 */

public class MyWSClient extends WebSocketClient {
    public static URI sUri;
    public static MyWSClient instance;
    public static final String TAG = "MyWSClient";
    public static String mUri;
    /**
     * Builds the client lazily from sUri but does not connect it; after setUri clears instance,
     * the next call builds a fresh client for the new address.
     */
    public static MyWSClient getInstance() {
        if (instance == null) {
            synchronized (MyWSClient.class) {
                if (instance == null) {
                    instance = new MyWSClient(sUri);
                }
            }
        }
        return instance;
    }

    public Timer mTimer;
    public long mWsXinTiao;
    public boolean mWaitConnecting;

    public MyWSClient(URI serverUri) {
        super(serverUri);
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        mWaitConnecting = false;
        EventBus.getDefault().post(new SocketStatusMessage(true));
        KLog.i(TAG, "连接成功");
    }

    @Override
    public void onMessage(String message) {
        KLog.i(TAG, "接收到的消息：" + message);
        // Any text containing "pong" anywhere is taken as a heartbeat reply and dropped before
        // parsing, so it never reaches EventBus.
        if (message.contains("pong")) return;
        try {
            // A message without a "code" field throws, is logged below, and nothing is posted.
            if (new JSONObject(message).getString("code").equals(SocketMessageType.MSG_NUM)){
                EventBus.getDefault().post(GsonUtils.fromJson(message, SocketMsgNumberMessage.class));
            }else{
                // Every other code, for example ENTER_ROOM "20002", is posted as a generic
                // SocketMessage for subscribers to sort.
                EventBus.getDefault().post(GsonUtils.fromJson(message, SocketMessage.class));
            }

        }catch (Exception e){
            KLog.e("解析出错：" + e.getMessage());
        }
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        mWaitConnecting = false;
        KLog.e("Socket断开连接:" + code + "    " + reason);

        // Only these two close codes are passed along with the status, so subscribers can tell an
        // invalid token or a login elsewhere from an ordinary disconnect.
        if (code == EventCode.TOKEN_INVALID_EVENT || code == EventCode.ACCOUNT_LOGIN_OTHER_EVENT) {
            EventBus.getDefault().post(new SocketStatusMessage(false, code));
        } else {
            EventBus.getDefault().post(new SocketStatusMessage(false));
        }

    }

    @Override
    public void onError(Exception ex) {

        mWaitConnecting = false;
        EventBus.getDefault().post(new SocketStatusMessage(false));

        KLog.e(TAG, "Socket连接出错onError():" + (ex == null ? "未知原因" : ex.getMessage()));
    }

    /**
     * Drops the current client without closing it. If the URI is malformed, instance is already
     * null but sUri keeps the previous address, so getInstance rebuilds for the old server.
     */
    public static void setUri(String uri) {
        try {
            instance = null;
            mUri = uri;
            sUri = new URI(uri);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as setUri, but builds the new client at once instead of on the next getInstance.
     */
    public static void resetUri(String uri) {
        try {
            instance = null;
            mUri = uri;
            sUri = new URI(uri);
            instance = new MyWSClient(sUri);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    // 关闭webSocket
    public void onCloseWebSocket() {
        try {
            if (!isOpen())
                return;
            close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onConnect() {
        connect();
    }

    // 发送消息
    public void sendMsg(String msg) {
        // While the socket is not open the message is dropped, though it is still logged.
        if (isOpen())
            send(msg);
        KLog.d(TAG, "发送信息:" + msg);
    }


    public Thread thread;

    public void onReconnect() {
        //开启重连socket的异步线程时，不允许执行接下来的重连，否则会创建超过1个的异步线程
        if (mWaitConnecting) return;

        // An open or closing socket is left alone; only a closed or never-connected one is
        // reconnected.
        if (isOpen() || isClosing()) return;

        mWaitConnecting = true;

        onCloseWebSocket();

        Runnable runnable = () -> {
            KLog.i(TAG, "开始重新连接...");
            reconnect();
        };
        // A new thread starts only when no earlier one is alive, so at most one reconnect thread
        // runs at a time.
        if (thread == null || !thread.isAlive()) {
            //创建重连socket的异步线程
            thread = new Thread(runnable);
            thread.start();
        }

    }

    @Override
    public void onWebsocketPong(WebSocket conn, Framedata f) {
        super.onWebsocketPong(conn, f);
    }

}
