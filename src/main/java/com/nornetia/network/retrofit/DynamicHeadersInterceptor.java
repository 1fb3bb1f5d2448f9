/*
 * OkHttp interceptor that copies a shared, mutable header table onto each outgoing request, so a
 * header that is set replaces any earlier value of that name. Updates and reads lock the same
 * object, so a request sees each change either fully or not at all.
 */
package com.nornetia.network.retrofit;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class DynamicHeadersInterceptor implements Interceptor {

    // Header values set on every later request; a null value strips the header.
    private final Map<String, String> mHeaders = new LinkedHashMap<>();

    public synchronized void setHeader(String name, String value) {
        mHeaders.put(name, value);
    }

    public synchronized void removeHeader(String name) {
        // The name is kept with a null value rather than deleted, so each later request actively
        // drops any header of that name its caller added.
        mHeaders.put(name, null);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();
        synchronized (this) {
            mHeaders.forEach((name, value) -> {
                if (value == null) {
                    requestBuilder.removeHeader(name);
                } else {
                    requestBuilder.header(name, value);
                }
            });
        }
        return chain.proceed(requestBuilder.build());
    }
}
