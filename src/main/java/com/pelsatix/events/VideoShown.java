/*
 * A one-flag message object; videoCompleted starts false and holds whatever the poster set before
 * sending it.
 */
package com.pelsatix.events;

/**
 * Posted when a rewarded video ad that the user opened was closed.
 */
public class VideoShown {

    private boolean videoCompleted;

    public boolean isVideoCompleted() {
        return videoCompleted;
    }

    public void setVideoCompleted(boolean videoCompleted) {
        this.videoCompleted = videoCompleted;
    }
}
