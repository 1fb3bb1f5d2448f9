package com.nornetia.util;

import java.util.Locale;

public class CompatUtils {

    /** The default locale, e.g. "fr_FR". */
    public static String getLocaleToString() {
        return Locale.getDefault().toString();
    }
}
