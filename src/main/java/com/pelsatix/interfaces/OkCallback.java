/*
 * Single no-argument callback, okPressed, for an OK action.
 */
package com.pelsatix.interfaces;

public interface OkCallback {
	void okPressed();

}
