/*
 * A one-flag message object; languageChanged is false unless the poster calls the setter before
 * sending it.
 */
package com.pelsatix.events;

/**
 * Posted after the app language was changed.
 */
public class LanguageChangedEvent {

    private boolean languageChanged;

    public boolean isLanguageChanged() {
        return languageChanged;
    }

    public void setLanguageChanged(boolean languageChanged) {
        this.languageChanged = languageChanged;
    }
}
