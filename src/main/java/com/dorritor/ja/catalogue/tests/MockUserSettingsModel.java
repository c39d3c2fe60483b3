/*
 * Test double for user settings that fails loudly on use. Apart from the constructor and edit(),
 * every method overridden here throws MockException. A test therefore subclasses it anonymously
 * and overrides only the getters and setters its code path needs. Any call the test did not plan
 * for then aborts the test instead of quietly reading or writing real SharedPreferences. Methods
 * of UserSettingsModel that are not overridden here keep the base class behavior.
 */
package com.dorritor.ja.catalogue.tests;

import android.content.SharedPreferences;

import com.dorritor.global.models.UniqloAppliStartUpService;
import com.dorritor.global.models.gen.GetUserInfo;
import com.dorritor.global.models.global.UserSettingsModel;
import com.dorritor.global.modules.chirashi.ChirashiModel;

public class MockUserSettingsModel extends UserSettingsModel {

	/**
	 * The preferences still go to the base class, so its fields are set up even though almost
	 * every accessor below is blocked.
	 */
	public MockUserSettingsModel(SharedPreferences pref) {
		super(pref);
	}

	/**
	 * This is the only accessor left working, so a test can still get an Editor to pass into the
	 * setters it overrides.
	 */
	@Override
	public Editor edit() {
		return super.edit();
	}

	/**
	 * CouponModelTest overrides this with a fixed id. Without that override, any request that
	 * needs the device id fails here.
	 */
	@Override
	public long getDeviceId() {
		throw new MockException();
	}

	/**
	 * Setters throw before touching the Editor, so no pending write is queued on it.
	 */
	@Override
	public void setDeviceId(long deviceId, Editor editor) {
		throw new MockException();
	}

	/**
	 * CouponModelTest overrides this, together with getSessionId and getUserSecret, to supply
	 * fixed credentials.
	 */
	@Override
	public String getUserId() {
		throw new MockException();
	}

	@Override
	public void setUserId(String userId, Editor editor) {
		throw new MockException();
	}

	@Override
	public String getDisplayUserId() {
		throw new MockException();
	}

	@Override
	public void setDisplayUserId(String userId, Editor editor) {
		throw new MockException();
	}

	@Override
	public String getDeviceInfoHash() {
		throw new MockException();
	}

	@Override
	public void setDeviceInfoHash(String deviceInfoHash, Editor editor) {
		throw new MockException();
	}

	/**
	 * The news, chirashi and coupon "new" flags below are all blocked. Only setCouponNew is
	 * overridden in CouponModelTest, where it records the value in a field.
	 */
	@Override
	public boolean isUniqloNewsNew() {
		throw new MockException();
	}

	@Override
	public void setUniqloNewsNew(boolean isNew, Editor editor) {
		throw new MockException();
	}

	@Override
	public int getUniqloNewsNewLastNewsId() {
		throw new MockException();
	}

	@Override
	public void setUniqloNewsNewLastNewsId(int newsId, Editor editor) {
		throw new MockException();
	}

	@Override
	public boolean isChirashiNew() {
		throw new MockException();
	}

	@Override
	public void setChirashiNew(boolean isNew, Editor editor) {
		throw new MockException();
	}

	@Override
	public boolean isCouponNew() {
		throw new MockException();
	}

	@Override
	public void setCouponNew(boolean isNew, Editor editor) {
		throw new MockException();
	}

	/**
	 * Storing a whole user info entity is blocked as well, so code that copies server user data
	 * into settings needs its own override.
	 */
	@Override
	public void setUserInfoEntity(GetUserInfo entity, Editor editor) {
		throw new MockException();
	}

	/**
	 * The profile fields below (zip code, birthday, sex, email, country, latitude, longitude)
	 * throw on both read and write.
	 */
	@Override
	public String getZipCode() {
		throw new MockException();
	}

	@Override
	public void setZipCode(String zipCode, Editor editor) {
		throw new MockException();
	}

	@Override
	public String getBirthday() {
		throw new MockException();
	}

	@Override
	public void setBirthday(String birthday, Editor editor) {
		throw new MockException();
	}

	@Override
	public int getSex() {
		throw new MockException();
	}

	@Override
	public void setSex(int sex, Editor editor) {
		throw new MockException();
	}

	@Override
	public String getEmail() {
		throw new MockException();
	}

	@Override
	public void setEmail(String email, Editor editor) {
		throw new MockException();
	}

	@Override
	public String getCountry() {
		throw new MockException();
	}

	@Override
	public void setCountry(String country, Editor editor) {
		throw new MockException();
	}

	@Override
	public float getLatitude() {
		throw new MockException();
	}

	@Override
	public void setLatitude(float latitude, Editor editor) {
		throw new MockException();
	}

	@Override
	public float getLongitude() {
		throw new MockException();
	}

	@Override
	public void setLongitude(float longitude, Editor editor) {
		throw new MockException();
	}

	@Override
	public boolean isUserRegistrationFinished() {
		throw new MockException();
	}

	@Override
	public void setUserRegistrationFinished(boolean finished, Editor editor) {
		throw new MockException();
	}

	@Override
	public boolean isTutorialSeen() {
		throw new MockException();
	}

	@Override
	public void setTutorialSeen(boolean seen, Editor editor) {
		throw new MockException();
	}

	@Override
	public boolean isBarcodeTutorialSeen() {
		throw new MockException();
	}

	@Override
	public void setBarcodeTutorialSeen(boolean seen, Editor editor) {
		throw new MockException();
	}

	@Override
	public boolean isArCameraGuideSeen() {
		throw new MockException();
	}

	@Override
	public void setArCameraGuideSeen(boolean seen, Editor editor) {
		throw new MockException();
	}

	@Override
	public boolean isAppDescription() {
		throw new MockException();
	}

	@Override
	public void setAppDescription(boolean appDescription, Editor editor) {
		throw new MockException();
	}

	/**
	 * Lookups keyed by chirashi type throw no matter which type is passed.
	 */
	@Override
	public long getLastChirashiId(ChirashiModel.ChirashiType chirashiType) {
		throw new MockException();
	}

	@Override
	public void setChirashiLastId(ChirashiModel.ChirashiType chirashiType, Long id, Editor editor) {
		throw new MockException();
	}

	/**
	 * Overridden in CouponModelTest to return a fixed session id.
	 */
	@Override
	public String getSessionId() {
		throw new MockException();
	}

	@Override
	public void setSessionId(String sessionId, Editor editor) {
		throw new MockException();
	}

	/**
	 * Overridden in CouponModelTest to return a fixed secret.
	 */
	@Override
	public String getUserSecret() {
		throw new MockException();
	}

	@Override
	public void setUserSecret(String userSecret, Editor editor) {
		throw new MockException();
	}

	@Override
	public String getEcMemberId() {
		throw new MockException();
	}

	@Override
	public void setEcMemberId(String ecMemberId, Editor editor) {
		throw new MockException();
	}

	@Override
	public int getUserStatus() {
		throw new MockException();
	}

	@Override
	public void setUserStatus(int userStatus, Editor editor) {
		throw new MockException();
	}

	@Override
	public String getMyStoreNewsData() {
		throw new MockException();
	}

	@Override
	public void setMyStoreNewsData(String myStoreNewsData, Editor editor) {
		throw new MockException();
	}

	@Override
	public String getMyStoreNewsLastNewsId() {
		throw new MockException();
	}

	@Override
	public void setMyStoreNewsLastNewsId(String myStoreNewsLastNewsId, Editor editor) {
		throw new MockException();
	}

	@Override
	public boolean getMyStoreNewsPopupSettings() {
		throw new MockException();
	}

	@Override
	public void setMyStoreNewsPopupSettings(boolean myStoreNewsPopupSettings, Editor editor) {
		throw new MockException();
	}

	/**
	 * The log index throws too, so code that advances a log counter needs an override.
	 */
	@Override
	public int getLogIndex() {
		throw new MockException();
	}

	@Override
	public void setLogIndex(int logIndex, Editor editor) {
		throw new MockException();
	}


	@Override
	public String getTermsOfServiceVersion() {
		throw new MockException();
	}

	@Override
	public void setTermsOfServiceVersion(String version, Editor editor) {
		throw new MockException();
	}

	@Override
	public boolean isManualUpdateDialogDisplayed() {
		throw new MockException();
	}

	@Override
	public void setManualUpdateDialogDisplayed(boolean isDisplayed, Editor editor) {
		throw new MockException();
	}
	@Override
	public long getManualUpdateLastChecked() {
		throw new MockException();
	}

	@Override
	public void setManualUpdateLastChecked(long timestamp, Editor editor) {
		throw new MockException();
	}

	/**
	 * Delete operations are blocked like setters, so nothing is removed through the Editor.
	 */
	@Override
	public void deleteManualUpdateLastChecked(Editor editor) {
		throw new MockException();
	}

	@Override
	public int getManualUpdateLastCheckedVersionCode() {
		throw new MockException();
	}

	@Override
	public void setManualUpdateLastCheckedVersionCode(int versionCode, Editor editor) {
		throw new MockException();
	}

	@Override
	public void deleteManualUpdateLastCheckedVersionCode(Editor editor) {
		throw new MockException();
	}

	@Override
	public long getUQWakeupApiLastRequestDatetime() {
		throw new MockException();
	}

	@Override
	public void setUQWakeupApiLastRequestDatetime(long lastRequestDatetime, Editor editor) {
		throw new MockException();
	}

	@Override
	public String getUQWakeupApiLastWeatherId() {
		throw new MockException();
	}

	@Override
	public void setUQWakeupApiLastWeatherId(String weatherId, Editor editor) {
		throw new MockException();
	}

	/**
	 * The startup init state cannot be read or written unless a test overrides both methods.
	 */
	@Override
	public UniqloAppliStartUpService.InitState getInitState() {
		throw new MockException();
	}

	@Override
	public void setInitState(UniqloAppliStartUpService.InitState initState, Editor editor) {
		throw new MockException();
	}

	/**
	 * Even debug output throws, so any code under test that logs settings must be run with this
	 * method overridden.
	 */
	@Override
	public void debugOutput(String title, String description) {
		throw new MockException();
	}

}
