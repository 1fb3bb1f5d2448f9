/*
 * Builds log tags as a shared prefix plus the class name, and writes debug logs only in debug
 * builds.
 */
package com.nornetia.util;

import android.util.Log;

import com.nornetia.BuildConfig;

public class LogUtils {

    public static String makeLogTag(Class<?> cls) {
        return BuildConfig.LOGGER_TAG_NAME + cls.getSimpleName();
    }

    public static void LOGD(String tag, String message) {
        if (BuildConfig.DEBUG) {
            Log.d(tag, message);
        }
    }
}
