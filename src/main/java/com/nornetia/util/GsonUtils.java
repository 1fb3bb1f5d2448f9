/*
 * Builds a Gson with default settings and can also write null fields; by default, Gson leaves null
 * fields out of the JSON.
 */
package com.nornetia.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonUtils {

    /** @param serializeNulls whether fields that are null are written out as JSON nulls */
    public static Gson createGsonBuilder(boolean serializeNulls) {
        GsonBuilder builder = new GsonBuilder();
        if (serializeNulls) {
            builder.serializeNulls();
        }
        return builder.create();
    }
}
