/*
 * Callbacks run when the observer state machine enters and leaves its active state.
 */
package com.dorritor.global.modules.stores.fsm;

public interface StoresTileModelObserverAction {
	void addObservers();

	void deleteObservers();
}
