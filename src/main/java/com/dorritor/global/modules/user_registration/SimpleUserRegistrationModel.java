/*
 * Implements the registration model with empty operations, except that it stores a pop-up listener
 * and, when user-info insertion finishes, calls showPopUp(false) on that listener if one is set.
 */
package com.dorritor.global.modules.user_registration;

import com.dorritor.global.models.ModelBase;

public class SimpleUserRegistrationModel extends ModelBase implements UserRegistrationModel {

	//ポップアップを表示させる判定のリスナー
	private ShowPopUpListener showPopUpListener_;
	
	@Override
	public void insertUserInfo() {
		
	}

	@Override
	public void setShowPopUpListener(ShowPopUpListener showPopUpListener) {
		showPopUpListener_ = showPopUpListener;
	}

	@Override
	public void receiveLocation(double lat, double lon) {
		
	}

	@Override
	public void finishInitSequence() {

	}

	@Override
	public void finishInsertUserInfo() {
		// Does nothing when no listener has been set.
		if (showPopUpListener_ != null) {
			showPopUpListener_.showPopUp(false);
		}
	}

	@Override
	public void finishInitSequenceAndRequireGps() {
		
	}

	@Override
	public void allowGpsUse() {
		
	}

	@Override
	public void forbidGpsUse() {

	}

}
