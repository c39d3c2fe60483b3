/*
 * Two setter callbacks a tile can receive: running state and ready state.
 */
package com.dorritor.global.modules.stores.fsm;

public interface StoresTileAction {
	void setRunning(boolean running);

	void setReady(boolean ready);
}
