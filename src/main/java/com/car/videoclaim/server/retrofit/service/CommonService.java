/*
 * Retrofit endpoints that fetch any absolute URL as a raw response body, either fully read or
 * streamed for downloads.
 */
package com.car.videoclaim.server.retrofit.service;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface CommonService {
    String BASE_URL = "http://www.example.com/";

    @GET
    Observable<ResponseBody> loadString(@Url String fileUrl);

    //=======================================下载文件=======================================//
    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String fileUrl);
}
