/*
 * Click callback that passes the clicked item as an untyped Object, so implementers must cast it
 * to use it.
 */
package com.pelsatix.interfaces;

public interface ItemClickInterface {
	void onItemClick(Object item);
}
