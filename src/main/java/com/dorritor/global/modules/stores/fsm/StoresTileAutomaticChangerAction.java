/*
 * Callbacks fired when the auto-change state machine enters and leaves its running state.
 */
package com.dorritor.global.modules.stores.fsm;

public interface StoresTileAutomaticChangerAction {
	void onAnimationBegin();

	void onAnimationEnd();
}
