/*
 * Task completion callback with overloads for a String or an Integer result, and implementers must
 * supply both.
 */
package com.pelsatix.interfaces;

public interface OnTaskCompleted {

    void onTaskCompleted(String result);

    void onTaskCompleted(Integer result);
}
