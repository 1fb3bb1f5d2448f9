/*
 * Asks for the policy prompt; must set to true makes MainActivity's dialog non-cancelable.
 */
package com.nornetia.ui.event;

public class PolicyValidationEvent {
    private final boolean mMust;

    public PolicyValidationEvent(boolean must) {
        mMust = must;
    }

    public boolean isMust() {
        return mMust;
    }
}
