/*
 * Contract for the registration model: inserting user info, GPS permission and location updates,
 * finishing the init sequence, and a pop-up listener.
 */
package com.dorritor.global.modules.user_registration;

import com.dorritor.global.models.Model;

public interface UserRegistrationModel extends Model {
	void finishInsertUserInfo();
	void insertUserInfo();
	void receiveLocation(double latitude, double longitude);
	void allowGpsUse();
	void forbidGpsUse();
	void finishInitSequenceAndRequireGps();
	void finishInitSequence();
	
	public void setShowPopUpListener(ShowPopUpListener listener);

	public interface ShowPopUpListener {
		void showPopUp(boolean hasLocationChanged);
	}
}
