package com.car.videoclaim.server.socket;

import java.net.URI;

/**
 * The app's base for its socket client; connect, reconnect, close, send and the state checks are
 * Java-WebSocket's client's own.
 */
public abstract class WebSocketClient extends org.java_websocket.client.WebSocketClient {

    public WebSocketClient(URI serverUri) {
        super(serverUri);
    }
}
