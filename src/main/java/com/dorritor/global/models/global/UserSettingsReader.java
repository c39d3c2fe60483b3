/*
 * Declares the read-only queries that UserSettingsModel answers from its SharedPreferences, so
 * code given this interface can read settings without access to the setters or the Editor.
 */
package com.dorritor.global.models.global;

import com.dorritor.global.modules.chirashi.ChirashiModel.ChirashiType;

public interface UserSettingsReader {
	public long getDeviceId();
	
	public String getUserId();

	public String getDisplayUserId();

	public String getDeviceInfoHash();

	public boolean isUniqloNewsNew();

	public int getUniqloNewsNewLastNewsId();

	public boolean isChirashiNew();

	public boolean isCouponNew();

	public String getCertificateImageBinary();

	public String getCertificateId();

	public String getZipCode();

	public String getBirthday();

	public int getSex();

	public String getEmail();

	public String getCountry();
	
	public float getLatitude();
	
	public float getLongitude();
	
	public boolean isUserRegistrationFinished();
	
	public boolean isTutorialSeen();
	
	public boolean isBarcodeTutorialSeen();
	
	/**
	 * UserSettingsModel returns 0 for any type other than NORMAL or LARGE.
	 */
	public long getLastChirashiId(ChirashiType type);
	
	public String getEcMemberId();
	
	public long getChirashiStartTimestamp(ChirashiType type);

	public String getMyStoreNewsData();

	public int getLogIndex();

	public boolean isManualUpdateDialogDisplayed();
	
	/**
	 * Returns 0 when nothing has been stored.
	 */
	public long getManualUpdateLastChecked();
	
	public int getManualUpdateLastCheckedVersionCode();
}
