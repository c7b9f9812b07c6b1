/*
 * A one-flag message object: the poster sets countUpdated and subscribers read it, and it is false
 * when left unset.
 */
package com.pelsatix.events;

/**
 * Posted when the unread feedback message count was reset, so the badge refreshes.
 */
public class BatchCountEvent {

    private boolean countUpdated;

    public boolean isCountUpdated() {
        return countUpdated;
    }

    public void setCountUpdated(boolean countUpdated) {
        this.countUpdated = countUpdated;
    }
}
