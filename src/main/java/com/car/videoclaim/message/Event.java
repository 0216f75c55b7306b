/*
 * Holds a code and a payload of type T. The one-argument constructor leaves data null, so
 * getData() returns null for code-only events.
 */
package com.car.videoclaim.message;

/**
 * EventBus event: an int code (see EventCode) and an optional payload.
 */
public class Event<T> {
    public int code;
    public T data;

    public Event(int code) {
        this.code = code;
    }

    public Event(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
