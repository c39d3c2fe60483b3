/*
 * Handle whose disconnect detaches one or more listeners from their signals.
 */
package com.dorritor.global.common.signals;

public interface ClosableSignalConnection {
	public void disconnect();
}
