/*
 * Callback contract that hands the clicked AppItemData item to its implementer.
 */
package com.pelsatix.interfaces;

import com.pelsatix.beans.AppItemData;

public interface AppItemClickInterface {
	void itemClick(AppItemData item);
}
