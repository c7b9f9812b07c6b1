/*
 * Search-row click callback that is given the row View, its position and the row's list of
 * Strings.
 */
package com.pelsatix.interfaces;

import android.view.View;

import java.util.List;

public interface OnSearchRowClickListener {
    void onItemsClick(View view, int position, List<String> list);
}
