/*
 * Builds OkHttp clients with shared timeouts, a 10 MiB disk cache in the app cache directory,
 * common headers and basic logging. The clients differ only in their network interceptor.
 * getOkHttpClient marks every request as network-only, while getDefaultOkHttpClient rewrites
 * response cache headers depending on connectivity. Each call builds a new client and a new Cache
 * over the same directory.
 */
package com.car.videoclaim.server;

import android.text.TextUtils;

import com.car.videoclaim.app.AppApplication;
import com.car.videoclaim.manger.ServiceManager;
import com.car.videoclaim.utils.KLog;
import com.car.videoclaim.utils.NetworkUtil;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * OkHttp
 */
public class OkHttpProvider {

    /**
     * Values are in seconds, per the TimeUnit passed below: 30 to connect, and 60 for each write
     * and each read.
     */
    public static final long DEFAULT_CONNECT_TIMEOUT = 30L;
    public static final long DEFAULT_WRITE_TIMEOUT = 60L;
    public static final long DEFAULT_READ_TIMEOUT = 60L;

    public static OkHttpClient getOkHttpClient() {

        return getOkHttpClient(new FromNetWorkControlInterceptor());

    }

    public static OkHttpClient getDefaultOkHttpClient() {

        return getOkHttpClient(new CacheControlInterceptor());

    }

    public static OkHttpClient getOkHttpClient(Interceptor networkInterceptor) {
        /*** 设置超时 **/
        File file = new File(AppApplication.getInstance().getCacheDir(), "OkHttpCache");
        // HttpLogger sends the logging interceptor's lines to KLog under the OkHttp tag.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLogger());

        // 只记录请求行和响应状态，避免令牌和密码写入日志
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // Application interceptors run in the order added, so the logger already sees the common
        // headers. The given network interceptor runs once per actual network call, and responses
        // it lets be cached go to the cache in the file above.
        return new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_WRITE_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_READ_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new CommonInterceptor())
                .addInterceptor(logging)
                .addNetworkInterceptor(networkInterceptor)
                .cache(new Cache(file, 10 * 1024 * 1024))
                .build();
    }

    /**
     * 公參攔截器
     *
     */
    public static class CommonInterceptor implements Interceptor {
        private CommonInterceptor() {}

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originalRequest = chain.request();
            // The token and device number are read from ServiceManager on each request, so a new
            // token takes effect without rebuilding the client; OkHttp's addHeader rejects a null
            // value. Setting Accept-Encoding to identity stops OkHttp adding gzip itself, so
            // response bodies arrive uncompressed.
            Request request = originalRequest.newBuilder()
                    .addHeader("token", ServiceManager.getToken())
                    .addHeader("deviceNo", ServiceManager.getMacAddress())
                    .addHeader("mobileOs", "android")
                    .addHeader("Accept-Encoding", "identity")
                    .build();

            return chain.proceed(request);
        }
    }

    public static class HttpLogger implements HttpLoggingInterceptor.Logger {
        private HttpLogger() {}

        @Override
        public void log(String message) {
            KLog.i("OkHttp", message);
        }
    }

    /**
     * 这里可以根据自己的实际情况设置，时间长短
     */
    public static class CacheControlInterceptor implements Interceptor {
        private CacheControlInterceptor() {}

        @Override
        public Response intercept(Chain chain) throws IOException {

            Request request = chain.request();

            // Connectivity is checked here and again after the call, so the two checks can
            // disagree if the network drops or returns mid-request.
            if (!NetworkUtil.isNetworkConnected(AppApplication.getInstance())) {
                /*** 如果没有网络在请求的基础上添加头信息强制读取缓存 **/
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .addHeader("Content-Type", "application/json")
                        .build();
            }
            Response response = chain.proceed(request);
            // When online, the request's own Cache-Control is copied onto the response; with none
            // set, the response gets max-age=7200, that is 60*60*2 seconds or two hours.
            if (NetworkUtil.isNetworkConnected(AppApplication.getInstance())) {
                /*** 有网络时，沿用请求的缓存设置 **/
                String cacheControl = request.cacheControl().toString();
                if (TextUtils.isEmpty(cacheControl)) {
                    cacheControl = "public, max-age=" + 60 * 60 * 2;
                }
                return response.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", cacheControl)
                        .build();
            } else {
                /*** 没有网络时，只从缓存中读取 **/
                int maxStale = 60 * 60 * 24 * 30;
                // A max-stale of 60*60*24*30 = 2,592,000 seconds accepts a cached copy up to 30
                // days old.
                return response.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                        .build();
            }
        }
    }

    /*** 强制从网络获取 **/
    public static class FromNetWorkControlInterceptor implements Interceptor {
        private FromNetWorkControlInterceptor() {}

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            // Unlike CacheControlInterceptor, this passes the server's response headers back
            // untouched.
            request = request.newBuilder()
                    .addHeader("Content-Type", "application/json")
                    .cacheControl(CacheControl.FORCE_NETWORK)
                    .build();

            return chain.proceed(request);
        }
    }
}
