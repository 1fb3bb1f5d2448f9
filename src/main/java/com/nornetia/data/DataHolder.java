/*
 * Reads the signed-in user's token, ids and notification count from one private SharedPreferences
 * file, and stores the club athlete validation flag there. A missing value reads as null for the
 * token and as 0 for the numbers.
 */
package com.nornetia.data;

import android.content.Context;
import android.content.SharedPreferences;

public class DataHolder {
    public static final String PREFERENCES_NAME = "data_holder";
    public static final String KEY_USER_ACCESS_TOKEN = "user_access_token";
    public static final String KEY_USER_ID = "user_id";
    private static final String KEY_CUSTOMER_ID = "customer_id";
    public static final String KEY_NOTIFICATIONS_COUNT = "notifications_count";
    private static final String KEY_CLUB_ATHLETE_VALIDATION = "club_athlete_validation";

    private final SharedPreferences mPreferences;

    public DataHolder(Context context) {
        mPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public String getUserAccessToken() {
        return mPreferences.getString(KEY_USER_ACCESS_TOKEN, null);
    }

    public long getUserId() {
        return mPreferences.getLong(KEY_USER_ID, 0);
    }

    public long getCustomerId() {
        return mPreferences.getLong(KEY_CUSTOMER_ID, 0);
    }

    public int getNotificationsCount() {
        return mPreferences.getInt(KEY_NOTIFICATIONS_COUNT, 0);
    }

    /**
     * apply() writes to disk in the background, but SharedPreferences updates its in-memory copy
     * first, so isAppOnNominalMode() sees the new value at once.
     */
    public void setClubAthleteValidation(boolean pending) {
        mPreferences.edit().putBoolean(KEY_CLUB_ATHLETE_VALIDATION, pending).apply();
    }

    /**
     * Nominal mode means no validation is pending; an absent key reads as false, so a fresh
     * install starts in nominal mode.
     */
    public boolean isAppOnNominalMode() {
        return !mPreferences.getBoolean(KEY_CLUB_ATHLETE_VALIDATION, false);
    }
}
