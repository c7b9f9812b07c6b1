/*
 * Carries a single boolean from poster to subscribers; it stays false unless the setter is called
 * before posting.
 */
package com.pelsatix.events;

/**
 * Posted after the user's cloud data was removed.
 */
public class AllDataDeleted {

    private boolean allDataDeleted;

    public boolean isAllDataDeleted() {
        return allDataDeleted;
    }

    public void setAllDataDeleted(boolean allDataDeleted) {
        this.allDataDeleted = allDataDeleted;
    }
}
