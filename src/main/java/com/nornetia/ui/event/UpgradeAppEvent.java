/*
 * Asks for the upgrade prompt; must makes the dialog non-cancelable.
 */
package com.nornetia.ui.event;

public class UpgradeAppEvent {
    private final boolean mMust;

    public UpgradeAppEvent(boolean must) {
        mMust = must;
    }

    public boolean isMust() {
        return mMust;
    }
}
