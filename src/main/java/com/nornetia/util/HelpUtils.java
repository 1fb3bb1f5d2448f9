/*
 * Device id and string-to-boolean helpers. getDeviceID needs MyApplication to be created first,
 * because it takes the content resolver from the instance.
 */
package com.nornetia.util;

import android.provider.Settings;

import com.nornetia.MyApplication;

public class HelpUtils {

    /** The ANDROID_ID, or "" without one: a header value can't be null. */
    public static String getDeviceID() {
        String id = Settings.Secure.getString(MyApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** "true" in any case; anything else, or no value, is false. */
    public static boolean toBoolean(String value) {
        return Boolean.parseBoolean(value);
    }
}
