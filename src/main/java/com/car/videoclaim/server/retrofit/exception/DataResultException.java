/*
 * Carries a server code and message as an unchecked exception; msg also goes to super, so
 * getMessage returns the same text.
 */
package com.car.videoclaim.server.retrofit.exception;

/**
 * A response whose envelope came back with a non-success code: the server's code and msg.
 */
public class DataResultException extends RuntimeException {
    public String msg;
    public int code;

    public DataResultException(String msg, int code) {
        super(msg);
        this.msg = msg;
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }
}
