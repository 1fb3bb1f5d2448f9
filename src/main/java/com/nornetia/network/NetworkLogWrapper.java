/*
 * In debug builds, adds an OkHttp network interceptor that logs each request and response,
 * including headers and bodies, through LogUtils; in release builds the builder is left unchanged.
 */
package com.nornetia.network;

import com.nornetia.BuildConfig;
import com.nornetia.util.LogUtils;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class NetworkLogWrapper {
    private static final String TAG = LogUtils.makeLogTag(NetworkLogWrapper.class);

    public static void addNetworkInterceptor(OkHttpClient.Builder builder) {
        if (BuildConfig.DEBUG) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(message -> LogUtils.LOGD(TAG, message));
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addNetworkInterceptor(interceptor);
        }
    }
}
