/*
 * Holds the parsed envelope; isOk compares code with SUCCESS_CODE, so code 0 gives true and 401
 * gives false.
 */
package com.car.videoclaim.server.retrofit;

/**
 * The server's envelope for every ApiService call: {"code":0,"msg":"...","data":{...}}.
 * code 0 is success; any other code is an error that HttpResultSubscriber routes by its value.
 */
public class BaseResponse<T> {
    public static final int SUCCESS_CODE = 0;

    public int code;
    public String msg;
    public T data;

    public boolean isOk() {
        return code == SUCCESS_CODE;
    }

    public T getData() {
        return data;
    }
}
