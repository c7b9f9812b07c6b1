/*
 * Task completion callback that reports a position id and whether the task succeeded.
 */
package com.pelsatix.interfaces;

public interface TaskCompletedInterface {
	void onTaskCompleted(int positionId, boolean isTaskSuccess);
}
