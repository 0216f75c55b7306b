/*
 * Subclass whose only change is reconnect, which first waits for the previous connection's
 * threads; everything else comes from the library class.
 */
package com.car.videoclaim.server.socket;

import java.lang.reflect.Field;
import java.net.URI;

/**
 * The app's base for its socket client; connect, reconnect, close, send and the state checks are
 * Java-WebSocket's client's own.
 */
public abstract class WebSocketClient extends org.java_websocket.client.WebSocketClient {

    public WebSocketClient(URI serverUri) {
        super(serverUri);
    }

    /**
     * Java-WebSocket 1.4.0's reconnect does not wait for the closed connection's read and write
     * threads, which then close or stall the new connection; a reconnect waits for them first.
     */
    @Override
    public void reconnect() {
        // These names must match the library's private fields; if one is absent, reflection fails
        // and reconnect throws IllegalStateException without reconnecting.
        for (String name : new String[]{"connectReadThread", "writeThread"}) {
            try {
                Field field = org.java_websocket.client.WebSocketClient.class.getDeclaredField(name);
                field.setAccessible(true);
                Thread thread = (Thread) field.get(this);
                // Each thread gets at most 2 seconds. The current thread is skipped, because
                // joining itself would only wait out the timeout.
                if (thread != null && thread != Thread.currentThread()) thread.join(2000);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            } catch (InterruptedException e) {
                // The interrupt flag is restored, and reconnect returns without reconnecting.
                Thread.currentThread().interrupt();
                return;
            }
        }
        super.reconnect();
    }
}
