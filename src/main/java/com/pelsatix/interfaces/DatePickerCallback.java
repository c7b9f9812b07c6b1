/*
 * Callback that receives a chosen date, already formatted as a String.
 */
package com.pelsatix.interfaces;

public interface DatePickerCallback {
	void onDateSetCallBack(String date);
}
