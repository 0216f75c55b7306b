/*
 * Reports whether a socket is open, optionally with an int code.
 */
package com.car.videoclaim.message;

public class SocketStatusMessage {
    public boolean open;

    public int code;

    /**
     * Leaves code at its default of 0, so a caller reading getCode cannot tell an omitted code
     * from an explicit 0.
     */
    public SocketStatusMessage(boolean open) {
        this.open = open;
    }

    public SocketStatusMessage(boolean open, int code) {
        this.open = open;
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public boolean isOpen() {
        return open;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
