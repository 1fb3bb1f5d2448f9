/*
 * Asks for the email prompt; must set to true makes MainActivity's dialog non-cancelable.
 */
package com.nornetia.ui.event;

public class EmailValidationEvent {
    private final boolean mMust;

    public EmailValidationEvent(boolean must) {
        mMust = must;
    }

    public boolean isMust() {
        return mMust;
    }
}
