/*
 * Declares what the registration state machine's owner supplies: timer control, store search and
 * registration, user-info checks, a pop-up, and location and registration status.
 */
package com.dorritor.global.modules.store_locator.my_store.fsm;

public interface MyStoreAutomaticRegistrationAction {
	public void cancelTimer();
	public void setTimer();
	public void showPopUp();
	public void checkUserInserted();
	public void registerMyStore();
	public void searchStores();
	public boolean storesExists();
	public boolean isLocationAvailable();
	public void setMyStoreRegistered(boolean isRegistered);
	public void setLocationAvailable(boolean isAvailable);
}
