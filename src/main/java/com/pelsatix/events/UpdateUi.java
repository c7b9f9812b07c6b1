/*
 * Carries one flag to subscribers; CondorUtility.refreshBalance posts it with the flag set to
 * true.
 */
package com.pelsatix.events;

/**
 * Posted after a balance change (recharge, transfer, credited ad) so screens refresh.
 */
public class UpdateUi {

    private boolean updateUi;

    public boolean isUpdateUi() {
        return updateUi;
    }

    public void setUpdateUi(boolean updateUi) {
        this.updateUi = updateUi;
    }
}
