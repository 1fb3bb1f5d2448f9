/*
 * Builds server URLs, the User-Agent string and encoded query strings from build settings.
 */
package com.nornetia.util;

import android.os.Build;

import com.nornetia.BuildConfig;

import okhttp3.HttpUrl;

public class NetworkUtils {

    /** The base is the system property server.url, BuildConfig.SERVER_URL by default. */
    public static String getBaseServerUrl(String path) {
        // Example: a base of .../v1 and the path products give .../v1/products. AppTest sets
        // server.url to its mock server here.
        return System.getProperty("server.url", BuildConfig.SERVER_URL) + "/" + path;
    }

    /** Encodes the URL's query parameters; a URL without any is returned unchanged. */
    public static String formatUrlParameters(String url) {
        // HttpUrl.get throws IllegalArgumentException when a URL containing ? is not a valid http
        // or https URL.
        return url.contains("?") ? HttpUrl.get(url).toString() : url;
    }

    public static String getUserAgent() {
        return BuildConfig.APPLICATION_ID + "/" + BuildConfig.VERSION_NAME + " (Android " + Build.VERSION.RELEASE + ")";
    }
}
