/*
 * Hands out one shared factory whose services all use the same OkHttp client, with RxJava2 call
 * adapters and Gson converters. Each base URL is read by reflection from the interface's public
 * static BASE_URL, and a system property can redirect it.
 */
package com.car.videoclaim.server.retrofit.factory;

import com.car.videoclaim.server.OkHttpProvider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit services on OkHttpProvider's client; each service interface names its own
 * BASE_URL.
 */
public class ServiceFactory {
    /**
     * System property pointing the app at another server, e.g. the stub server: its root URL
     * ("http://127.0.0.1:8787/") replaces the scheme, host and port of the code's URLs and keeps
     * their paths. Unset, the code's own URLs are used.
     */
    public static final String SERVER_PROPERTY = "videoclaim.server";

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built factory.
     */
    private static volatile ServiceFactory instance;

    private final OkHttpClient client = OkHttpProvider.getOkHttpClient();

    private ServiceFactory() {
    }

    public static ServiceFactory getInstance() {
        if (instance == null) {
            synchronized (ServiceFactory.class) {
                if (instance == null) {
                    instance = new ServiceFactory();
                }
            }
        }
        return instance;
    }

    public <S> S createService(Class<S> serviceClass) {
        String baseUrl;
        try {
            // getField finds only public fields; interface constants are public and static, so
            // null is passed as the instance.
            baseUrl = (String) serviceClass.getField("BASE_URL").get(null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalArgumentException(serviceClass.getName() + " has no BASE_URL", e);
        }
        String server = System.getProperty(SERVER_PROPERTY);
        if (server != null) {
            baseUrl = HttpUrl.get(server).resolve(HttpUrl.get(baseUrl).encodedPath()).toString();
        }
        // A new Retrofit instance is built on every call; only the client is shared.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(serviceClass);
    }
}
