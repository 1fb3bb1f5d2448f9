/*
 * Returns the default locale in Locale.toString() form, for example en_US.
 */
package com.nornetia.util;

import java.util.Locale;

public class CompatUtils {

    public static String getLocaleToString() {
        return Locale.getDefault().toString();
    }
}
