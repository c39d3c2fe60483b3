/*
 * Keeps the app's per-user settings in the SharedPreferences passed to the constructor. Getters
 * read the preferences directly. Setters only stage changes on an Editor obtained from edit(), so
 * staged values stay invisible to getters until Editor.commit() writes them. After writing, commit
 * posts a task on the model's handler that calls setChanged and notifyObservers with a Message for
 * R.id.msg_item. Several keys are built from enum names, so renaming a ChirashiType, BackOrFront,
 * PopUpState or InitState constant leaves earlier stored values unreachable.
 */
package com.dorritor.global.models.global;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.dorritor.global.GlobalConfig;
import com.dorritor.global.R;
import com.dorritor.global.models.ModelBase;
import com.dorritor.global.models.UniqloAppliStartUpService;
import com.dorritor.global.models.gen.GetUserInfo;
import com.dorritor.global.modules.chirashi.ChirashiModel.BackOrFront;
import com.dorritor.global.modules.chirashi.ChirashiModel.ChirashiType;
import com.dorritor.global.modules.my_store.MyStoreModel.PopUpState;

import java.util.HashMap;
import java.util.Map;

/**
 * Callers holding only a UserSettingsReader can query settings but cannot reach the setters, the
 * Editor or the debug and listener helpers declared here.
 */
public class UserSettingsModel extends ModelBase implements UserSettingsReader {
	private SharedPreferences pref_;

	public UserSettingsModel(SharedPreferences pref) {
		pref_ = pref;
	}

	/**
	 * The returned Editor is deliberately left uncommitted: callers pass it to any number of
	 * setters and then call commit once, and writes staged on an Editor that is never committed
	 * are dropped.
	 */
	@SuppressLint("CommitPrefEdits")
	public Editor edit() {
		return new Editor(pref_.edit());
	}

	@Override
	public long getDeviceId() {
		return pref_.getLong("device_id", 0);
	}

	/**
	 * Each setter takes the caller's Editor instead of committing, so related values such as the
	 * device and user ids can be written in one batch.
	 */
	public void setDeviceId(long deviceId, Editor editor) {
		editor.get().putLong("device_id", deviceId);
	}

	@Override
	public String getUserId() {
		return pref_.getString("user_id", null);
	}

	public void setUserId(String userId, Editor editor) {
		// An empty string removes the key, so getUserId then returns its default null rather than
		// "", and callers only need to test for null.
		if ("".equals(userId)) {
			editor.get().remove("user_id");
		} else {
			editor.get().putString("user_id", userId);
		}
	}

	@Override
	public String getDisplayUserId() {
		return pref_.getString("disp_user_id", null);
	}

	public void setDisplayUserId(String userId, Editor editor) {
		if ("".equals(userId)) {
			editor.get().remove("disp_user_id");
		} else {
			editor.get().putString("disp_user_id", userId);
		}
	}

	@Override
	public String getDeviceInfoHash() {
		return pref_.getString("device_info_hash", null);
	}

	public void setDeviceInfoHash(String deviceInfoHash,
			Editor editor) {
		// Unlike the other string setters, a null hash is rejected here with a
		// NullPointerException before anything is staged.
		if (deviceInfoHash == null) {
			throw new NullPointerException();
		}
		editor.get().putString("device_info_hash", deviceInfoHash);
	}

	@Override
	public boolean isUniqloNewsNew() {
		return pref_.getBoolean("is_uniqlo_news_new", false);
	}

	public void setUniqloNewsNew(boolean isNew, Editor editor) {
		editor.get().putBoolean("is_uniqlo_news_new", isNew);
	}

	@Override
	public int getUniqloNewsNewLastNewsId() {
		return pref_.getInt("is_uniqlo_news_new_last_news_id", 0);
	}

	public void setUniqloNewsNewLastNewsId(int newsId, Editor editor) {
		editor.get().putInt("is_uniqlo_news_new_last_news_id", newsId);
	}

	@Override
	public boolean isChirashiNew() {
		return pref_.getBoolean("is_chirashi_new", false);
	}

	public void setChirashiNew(boolean isNew, Editor editor) {
		editor.get().putBoolean("is_chirashi_new", isNew);
	}

	@Override
	public boolean isCouponNew() {
		return pref_.getBoolean("is_coupon_new", false);
	}

	public void setCouponNew(boolean isNew, Editor editor) {
		editor.get().putBoolean("is_coupon_new", isNew);
	}

	/**
	 * Copies the fields of the user info entity through the individual setters, so each follows
	 * its setter's rules: empty zip code, birthday, country or email removes that key, while
	 * certificate values are stored as given.
	 */
	public void setUserInfoEntity(GetUserInfo entity, Editor editor) {
		setZipCode(entity.getZipCode(), editor);
		setSex(entity.getSex(), editor);
		setBirthday(entity.getBirthday(), editor);
		// The EC member id is only overwritten when the entity carries a non-empty value, so an
		// empty one keeps the previously stored id.
		if (!TextUtils.isEmpty(entity.getEcMemberId())) {
			setEcMemberId(entity.getEcMemberId(), editor);
		}
		setCountry(entity.getCountry(), editor);
		setEmail(entity.getEmail(), editor);
		setCertificateId(entity.getCertificateId(), editor);
		setCertificateImageBinary(entity.getCertificateImgBinary(), editor);
	}

	@Override
	public String getCertificateImageBinary() {
		// Defaults to "" rather than null, as does getCertificateId, so callers test for emptiness
		// instead of null.
		return pref_.getString("certificate_image_binary", "");
	}

	private void setCertificateImageBinary(String certificateImageBinary,
			Editor edit) {
		edit.get().putString("certificate_image_binary", certificateImageBinary);
	}

	@Override
	public String getCertificateId() {
		return pref_.getString("certificate_id", "");
	}

	private void setCertificateId(String certificateId, Editor edit) {
		edit.get().putString("certificate_id", certificateId);
	}

	@Override
	public String getZipCode() {
		return pref_.getString("zip_code", null);
	}

	public void setZipCode(String zipCode, Editor edit) {
		if ("".equals(zipCode)) {
			edit.get().remove("zip_code");
		} else {
			edit.get().putString("zip_code", zipCode);
		}
	}

	@Override
	public String getBirthday() {
		return pref_.getString("birthday", null);
	}

	public void setBirthday(String birthday, Editor edit) {
		if ("".equals(birthday)) {
			edit.get().remove("birthday");
		} else {
			edit.get().putString("birthday", birthday);
		}
	}

	@Override
	public int getSex() {
		return pref_.getInt("sex", 0);
	}

	public void setSex(int sex, Editor edit) {
		edit.get().putInt("sex", sex);
	}

	@Override
	public String getEmail() {
		return pref_.getString("email", null);
	}

	public void setEmail(String email, Editor edit) {
		if ("".equals(email)) {
			edit.get().remove("email");
		} else {
			edit.get().putString("email", email);
		}
	}

	@Override
	public String getCountry() {
		return pref_.getString("country", null);
	}

	public void setCountry(String country, Editor edit) {
		if ("".equals(country)) {
			edit.get().remove("country");
		} else {
			edit.get().putString("country", country);
		}
	}

	@Override
	public float getLatitude() {
		// With no stored coordinate this falls back to GlobalConfig.defaultLocation, as
		// getLongitude does.
		return pref_.getFloat("user_latitude", GlobalConfig.defaultLocation.getLatitude());
	}

	public void setLatitude(float v, Editor edit) {
		edit.get().putFloat("user_latitude", v);
	}

	@Override
	public float getLongitude() {
		return pref_.getFloat("user_longitude", GlobalConfig.defaultLocation.getLongitude());
	}

	public void setLongitude(float v, Editor edit) {
		edit.get().putFloat("user_longitude", v);
	}

	@Override
	public boolean isUserRegistrationFinished() {
		return pref_.getBoolean("user_registration_finished", false);
	}

	public void setUserRegistrationFinished(boolean v, Editor edit) {
		edit.get().putBoolean("user_registration_finished", v);
	}

	@Override
	public boolean isTutorialSeen() {
		return pref_.getBoolean("tutorial_seen", false);
	}

	public void setTutorialSeen(boolean v, Editor edit) {
		edit.get().putBoolean("tutorial_seen", v);
	}

	@Override
	public boolean isBarcodeTutorialSeen() {
		return pref_.getBoolean("barcode_tutorial_seen", false);
	}

	public void setBarcodeTutorialSeen(boolean v, Editor edit) {
		edit.get().putBoolean("barcode_tutorial_seen", v);
	}

	public boolean isArCameraGuideSeen() {
		// The key name differs from the method name; changing the key would lose flags already
		// saved under it.
		return pref_.getBoolean("browse_flag", false);
	}

	public void setArCameraGuideSeen(boolean v, Editor edit) {
		edit.get().putBoolean("browse_flag", v);
	}
	
	public boolean isAppDescription() {
		return pref_.getBoolean("app_description", false);
	}
	
	public void setAppDescription(boolean v, Editor edit) {
		edit.get().putBoolean("app_description", v);
	}
	
	@Override
	public long getLastChirashiId(ChirashiType type) {
		// Only NORMAL and LARGE have stored ids; any other type returns 0.
		long last = 0;
		if (type == ChirashiType.NORMAL){
			last = pref_.getLong("chirashi_lastid_normal", 0);
		} else if (type == ChirashiType.LARGE){
			last = pref_.getLong("chirashi_lastid_large", 0);
		}
		
		return last;
	}
	
	/**
	 * The boxed Long is unboxed by putLong, so a null v throws NullPointerException for NORMAL or
	 * LARGE; any other type stages nothing.
	 */
	public void setChirashiLastId(ChirashiType type, Long v, Editor edit) {
		if (type == ChirashiType.NORMAL){
			edit.get().putLong("chirashi_lastid_normal", v);
		} 
		if (type == ChirashiType.LARGE){
			edit.get().putLong("chirashi_lastid_large", v);
		}
	}
	
	public String getSessionId() {
		return pref_.getString("session_id", null);
	}

	public void setSessionId(String v, Editor edit) {
		if ("".equals(v)) {
			edit.get().remove("session_id");
		} else {
			edit.get().putString("session_id", v);
		}
	}

	public String getUserSecret() {
		return pref_.getString("user_secret", null);
	}

	public void setUserSecret(String v, Editor edit) {
		if ("".equals(v)) {
			edit.get().remove("user_secret");
		} else {
			edit.get().putString("user_secret", v);
		}
	}

	@Override
	public String getEcMemberId() {
		return pref_.getString("ec_member_id", null);
	}

	public void setEcMemberId(String v, Editor edit) {
		edit.get().putString("ec_member_id", v);
	}

	public int getUserStatus() {
		return pref_.getInt("user_status", 0);
	}

	public void setUserStatus(int v, Editor edit) {
		edit.get().putInt("user_status", v);
	}

	@Override
	public long getChirashiStartTimestamp(ChirashiType type) {
		// The key ends with the enum name, for example type NORMAL reads
		// "chirashi_start_timestamp-NORMAL", so each type keeps its own timestamp.
		return pref_.getLong("chirashi_start_timestamp-" + type.name(), 0);
	}

	public void setChirashiStartTimestamp(ChirashiType type, long t,
			Editor edit) {
		edit.get().putLong("chirashi_start_timestamp-" + type.name(), t);
	}

	public long getChirashiUpdateTimestamp(ChirashiType type) {
		return pref_.getLong("chirashi_update_timestamp-" + type.name(), 0);
	}

	public void setChirashiUpdateTimestamp(ChirashiType type, long t,
			Editor edit) {
		edit.get().putLong("chirashi_update_timestamp-" + type.name(), t);
	}

	public boolean isChirashiXmlUpdated(ChirashiType type, BackOrFront backOrFront) {
		// One flag per combination of type and side, keyed as "chirashi_xml_updated-<type
		// name>-<side name>".
		return pref_.getBoolean("chirashi_xml_updated-" + type.name()+"-"+backOrFront.name(), false);
	}

	public void setChirashiXmlUpdated(ChirashiType type,BackOrFront backOrFront,
			boolean v, Editor edit) {
		edit.get().putBoolean("chirashi_xml_updated-" + type.name()+"-"+backOrFront.name(), v);
	}

	@Override
	public String getMyStoreNewsData() {

		return pref_.getString("mystore_news_new_data", null);
	}

	public void setMyStoreNewsData(String data, Editor edit) {

		edit.get().putString("mystore_news_new_data", data);
	}

	public String getMyStoreNewsLastNewsId() {

		return pref_.getString("mystore_news_last_news_id", null);
	}

	public void setMyStoreNewsLastNewsId(String v, Editor edit) {

		edit.get().putString("mystore_news_last_news_id", v);
	}

	public int getMyStoreLastNewsId() {
		String newsId = getMyStoreNewsLastNewsId();
		// A missing or empty value yields 0; a stored string that is not a decimal integer makes
		// Integer.parseInt throw NumberFormatException.
		return TextUtils.isEmpty(newsId) ? 0 : Integer.parseInt(newsId);
	}

	public void setMyStoreLastNewsId(int lastNewsId, Editor edit) {
		// Stores the number as its decimal string under the same key as setMyStoreNewsLastNewsId,
		// for example 42 becomes "42", so the string and int views always agree.
		setMyStoreNewsLastNewsId("" + lastNewsId, edit);
	}

	public boolean getMyStoreNewsPopupSettings() {
		// Defaults to true, so news popups stay on until explicitly turned off.
		return pref_.getBoolean("mystore_news_popup_settings", true);
	}

	public void setMyStoreNewsPopupSettings(boolean v, Editor edit) {
		edit.get().putBoolean("mystore_news_popup_settings", v);
	}
	
	public boolean isMyStoreNew() {
		return pref_.getBoolean("PREF_KEY_MY_STORE_BADGE_STATE", false);
	}

	public void setMyStoreNew(boolean myStoreNew, Editor edit) {
		edit.get().putBoolean("PREF_KEY_MY_STORE_BADGE_STATE", myStoreNew);
	}

	/**
	 * マイストアのポップアップ表示状態を取得する.
	 * @return 保存された表示状態（未保存ならUQMyStoreModelPopUpStateNone）
	 */
	public PopUpState getMyStorePopUpState() {
		// valueOf throws IllegalArgumentException if the stored name no longer matches a
		// PopUpState constant.
		return PopUpState.valueOf(pref_.getString("PREF_KEY_MY_STORE_POP_UP_STATE", PopUpState.UQMyStoreModelPopUpStateNone.name()));
	}

	/** マイストアのポップアップ表示状態を保存するメソッド
	 * @param popUpState 表示状態
	 * @param edit UserSettingsModel.Editor
	 */
	public void setMyStorePopUpState(PopUpState popUpState, Editor edit) {
		edit.get().putString("PREF_KEY_MY_STORE_POP_UP_STATE", popUpState.name());
	}

    /**
     * 保存されたログインデックスを取得する.
     *
     * @return 保存されたインデックス
     */
    @Override
    public int getLogIndex(){
        return pref_.getInt("log_index", 0);
    }

    /**
     * ログインデックスを保存.
     *
     * @param index 保存するインデックス
     * @param edit インデックスを保存するためのエディタ
     */
    public void setLogIndex(int index, Editor edit){
        edit.get().putInt("log_index", index);
    }

	/**
	 * 既読の利用規約の版数を格納するメソッド.
	 * 
	 * @param v
	 *            利用規約の版数
	 * @param edit
	 *            UserSettingsModel.Editor
	 */
	public void setTermsOfServiceVersion(String v, Editor edit) {
		edit.get().putString("terms_of_service_version_code", v);
	}

	/**
	 * 既読の利用規約の版数を取得するメソッド.
	 * 
	 * @return 利用規約の版数
	 */
	public String getTermsOfServiceVersion() {
		return pref_.getString("terms_of_service_version_code", null);
	}

	@Override
	public boolean isManualUpdateDialogDisplayed() {
		return pref_.getBoolean("manual_update_dialog_displayed", false);
	}

	public void setManualUpdateDialogDisplayed(boolean v, Editor edit) {
		edit.get().putBoolean("manual_update_dialog_displayed", v);
	}
	
	@Override
	public long getManualUpdateLastChecked() {
		return pref_.getLong("manual_update_last_checked", 0);
	}

	public void setManualUpdateLastChecked(long v, Editor edit) {
		edit.get().putLong("manual_update_last_checked", v);
	}

    public void deleteManualUpdateLastChecked(Editor edit) {
        edit.get().remove("manual_update_last_checked");
    }

	@Override
	public int getManualUpdateLastCheckedVersionCode() {
		return pref_.getInt("manual_update_last_checked_version_code", 0);
	}

	public void setManualUpdateLastCheckedVersionCode(int v, Editor edit) {
		edit.get().putInt("manual_update_last_checked_version_code", v);
	}

    public void deleteManualUpdateLastCheckedVersionCode(Editor edit) {
        edit.get().remove("manual_update_last_checked_version_code");
    }

	public boolean isGpsEnabled() {
		return pref_.getBoolean("gps_enabled", false);
	}

	public void setGpsEnabled(boolean v, Editor edit) {
		edit.get().putBoolean("gps_enabled", v);
	}

	public boolean isGpsDialogSeen() {
		return pref_.getBoolean("gps_dialog_seen", false);
	}

	public void setGpsDialogSeen(boolean v, Editor edit) {
		edit.get().putBoolean("gps_dialog_seen", v);
	}

	public boolean isGpsAllowedOnce() {
		return pref_.getBoolean("gps_allowed_once", false);
	}

	public void setGpsAllowedOnce(boolean v, Editor edit) {
		edit.get().putBoolean("gps_allowed_once", v);
	}

	public long getUQWakeupApiLastRequestDatetime() {
		return pref_.getLong("uqwakeup_api_last_request_datetime", 0);
	}

	public void setUQWakeupApiLastRequestDatetime(long v, Editor edit) {
		edit.get().putLong("uqwakeup_api_last_request_datetime", v);
	}

	public String getUQWakeupApiLastWeatherId() {
		String weatherId = pref_.getString("uqwakeup_api_last_weather", null);
		return	weatherId;
	}

	public void setUQWakeupApiLastWeatherId(String weatherId, Editor edit) {
		// Here null, not the empty string, removes the key, so an empty weather id is stored as
		// "".
		if (weatherId != null) {
			edit.get().putString("uqwakeup_api_last_weather", weatherId);
		} else {
			edit.get().remove("uqwakeup_api_last_weather");
		}
	}

	public String getStartUpMessageId() {
		return pref_.getString("start_up_message_id", null);
	}

	public void setStartUpMessageId(String messageId, Editor edit) {
		edit.get().putString("start_up_message_id", messageId);
	}

    public UniqloAppliStartUpService.InitState getInitState() {
        String v = pref_.getString("init_state", null);
        // Returns null when nothing was stored; an unknown stored name makes valueOf throw
        // IllegalArgumentException.
        return (v != null) ? UniqloAppliStartUpService.InitState.valueOf(v) : null;
    }

    public void setInitState(UniqloAppliStartUpService.InitState v, Editor edit) {
        // v must not be null, since name() is called on it.
        edit.get().putString("init_state", v.name());
    }

	public void debugOutput(String tag, String prefix) {
		// A copy is taken so that masking the credential entries changes only the logged map, not
		// the preferences.
		Map<String, Object> all = new HashMap<String, Object>(pref_.getAll());
		// 認証情報はログに出さない
		if (all.containsKey("user_secret")) {
			all.put("user_secret", "***");
		}
		if (all.containsKey("session_id")) {
			all.put("session_id", "***");
		}
		Log.d(tag, prefix + all.toString());
	}

	public void registerOnSharedPreferenceChangeListener(
			OnSharedPreferenceChangeListener pref) {
		// Listeners are registered on the underlying preferences, so they fire per changed key
		// when a commit writes, separately from the observer notification sent by Editor.commit.
		pref_.registerOnSharedPreferenceChangeListener(pref);
	}

	public void unregisterOnSharedPreferenceChangeListener(
			OnSharedPreferenceChangeListener pref) {
		pref_.unregisterOnSharedPreferenceChangeListener(pref);
	}

	/**
	 * Non-static so that commit can reach the enclosing model's handler and observer methods.
	 */
	public class Editor {
		private SharedPreferences.Editor editor_;

		private Editor(SharedPreferences.Editor editor) {
			editor_ = editor;
		}

		/**
		 * Private so that only the enclosing model's setters can stage values; outside code can
		 * only commit.
		 */
		private SharedPreferences.Editor get() {
			return editor_;
		}

		public void commit() {
			// commit writes synchronously and its boolean result is ignored, so a failed write
			// still notifies observers.
			editor_.commit();
			// Posting defers the notification to the handler's thread, after the write has
			// finished, so observers reading getters see the new values. A commit with nothing
			// staged still notifies.
			getHandler().post(new Runnable() {
				@Override
				public void run() {
					setChanged();
					notifyObservers(Message.obtain(getHandler(), R.id.msg_item));
				}
			});
		}
	}
}
