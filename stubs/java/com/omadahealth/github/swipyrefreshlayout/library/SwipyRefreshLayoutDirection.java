// Stand-in for the SwipyRefreshLayout widget library (com.omadahealth.github:swipy, not served by
// any registry): com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection.
package com.omadahealth.github.swipyrefreshlayout.library;

/**
 * The edge a refresh was pulled from.
 */
public enum SwipyRefreshLayoutDirection {
    TOP,
    /**
     * Unlike the library's enum, which also has BOTH for pulls from either edge, this stub has
     * only TOP and BOTTOM.
     */
    BOTTOM
}
