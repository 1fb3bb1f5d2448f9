/*
 * Application subclass that stores itself in a static field when the app is created and owns the
 * one DataHolder, so code without a Context can reach the stored preferences.
 */
package com.nornetia;

import android.app.Application;

import com.nornetia.data.DataHolder;

public class MyApplication extends Application {
    private static MyApplication sInstance;

    private DataHolder mDataHolder;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else runs; getInstance() returns null until onCreate has run.
        sInstance = this;
        mDataHolder = new DataHolder(this);
    }

    public static MyApplication getInstance() {
        return sInstance;
    }

    public DataHolder getDataHolder() {
        return mDataHolder;
    }
}
