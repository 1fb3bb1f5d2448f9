/*
 * Kinds of bitmap cache; disk is the only one defined.
 */
package com.nornetia.network.cache;

public enum BitmapCacheType {
    DISK
}
