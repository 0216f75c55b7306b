/*
 * Base type for converters that turn a JSON response string into a typed value.
 */
package com.car.videoclaim.server.retrofit.json;

public abstract class AbsConvert<T> {

    /*解析接口信息*/
    public abstract T parseData(String json);
}
