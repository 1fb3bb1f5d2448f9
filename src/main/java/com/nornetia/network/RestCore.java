/*
 * Contract for cancelling pending requests: either all GETs, or those tied to one parent.
 */
package com.nornetia.network;

public interface RestCore {

    void cancelAllPendingGetRequests();

    void cancelPendingRequests(Object parent);
}
