/*
 * Click callback that passes a String tag along with the clicked Object item.
 */
package com.pelsatix.interfaces;

public interface ItemClickNewInterface {
	void onItemClick(String tag,Object item);
}
