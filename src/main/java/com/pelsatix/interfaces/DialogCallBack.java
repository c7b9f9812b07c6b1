/*
 * Dialog OK callback where only okPressed() must be implemented and the tagged overloads default
 * to doing nothing.
 */
package com.pelsatix.interfaces;

public abstract class DialogCallBack {
	public abstract void okPressed();

	public void okPressed(String tag) {

	}

	public void okPressed(Object tag) {

	}
}
