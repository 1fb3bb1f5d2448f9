package com.nornetia.util;

import android.provider.Settings;

import com.nornetia.MyApplication;

public class HelpUtils {

    /**
     * The ANDROID_ID, or "" without one: a header value can't be null.
     */
    public static String getDeviceID() {
        String id = Settings.Secure.getString(MyApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * "true" (any case) or "1"; anything else is false.
     */
    public static boolean toBoolean(String value) {
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }
}
