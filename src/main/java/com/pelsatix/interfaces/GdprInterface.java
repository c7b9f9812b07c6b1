/*
 * Single no-argument callback, gdprActive, that an implementer receives notice through.
 */
package com.pelsatix.interfaces;

public interface GdprInterface {
    void gdprActive();
}
