/*
 * Stores the push SDK's values in the private SharedPreferences file "push-sdk", with one key per
 * value. Each getter reads the file fresh. Each setter writes with commit, so the change is on
 * disk before the call returns. A key that is absent yields a fixed default: null for strings, -1
 * for the user id and the analyze push id, false for the pending flags, and true for the device
 * setting. The setters for the device id, secret token and transition base URL remove the key when
 * given null, so a later read gets the default again.
 */
package com.galnotra.ja.push.implementation_detail;

import android.content.Context;
import android.content.SharedPreferences;

import com.galnotra.ja.push.PushSdkStorage;

import java.util.Observable;

public class PushSdkStoragePreference extends Observable implements PushSdkStorage {

    /**
     * Application context, kept so the store does not hold on to the Context that was passed in.
     */
    private final Context appContext;

    public PushSdkStoragePreference(Context ctx) {
        this.appContext = ctx.getApplicationContext();
    }

    @Override
    public String getDeviceId() {
        return getPref().getString("device_id", null);
    }

    @Override
    public void setDeviceId(String deviceId) {
        // Opens the same "push-sdk" file that getPref opens, so the two file names must stay
        // identical.
        SharedPreferences pref = appContext.getSharedPreferences("push-sdk", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // A null id removes the key instead of storing a value, so getDeviceId returns its null
        // default afterwards.
        if (deviceId != null) {
            editor.putString("device_id", deviceId);
        } else {
            editor.remove("device_id");
        }
        // commit writes synchronously; its boolean success result is ignored here and in every
        // other setter.
        editor.commit();
    }

    @Override
	public String getSecretToken() {
        return getPref().getString("secret_token", null);
	}

    @Override
    public void setSecretToken(String secretToken) {
        SharedPreferences pref = getPref();
        SharedPreferences.Editor editor = pref.edit();
        if (secretToken != null) {
            editor.putString("secret_token", secretToken);
        } else {
            editor.remove("secret_token");
        }
        editor.commit();
    }

    @Override
    public String getTransitionBaseUrl() {
		return getPref().getString("transition_base_url", null);
	}

    @Override
    public void setTransitionBaseUrl(String url) {
        SharedPreferences pref = getPref();
        SharedPreferences.Editor editor = pref.edit();
        if (url != null) {
            editor.putString("transition_base_url", url);
        } else {
            editor.remove("transition_base_url");
        }
        editor.commit();
    }

    @Override
    public String getDeviceToken() {
        return getPref().getString("device_token", null);
    }

    @Override
    public void setDeviceToken(String deviceToken) {
        // Unlike setDeviceId there is no null branch; the value goes to putString exactly as
        // given.
        getPref().edit().putString("device_token", deviceToken).commit();
    }

    @Override
    public long getUserId() {
		// -1 means no user id has been stored, and removeUserId returns the store to this state.
		return getPref().getLong("user_id", -1);
    }

    @Override
	public void setUserId(long userId) {
        getPref().edit().putLong("user_id", userId).commit();
	}

    @Override
	public void removeUserId() {
        getPref().edit().remove("user_id").commit();
	}
    @Override    
    public boolean getDeviceSettingPending() {
    	return getPref().getBoolean("device_setting_pending", false);
    }
    
    @Override
    public void setDeviceSettingPending(boolean pending) {
        getPref().edit().putBoolean("device_setting_pending", pending).commit();
    }

    @Override
	public boolean getDeviceSetting() {
		// Defaults to true, so the device setting counts as on until a pull or a local change
		// stores a value.
		return getPref().getBoolean("device_setting", true);
	}

    @Override
	public void setDeviceSetting(boolean status) {
        getPref().edit().putBoolean("device_setting", status).commit();
	}

    /**
     * The single place that names the preferences file for all accessors except setDeviceId; it
     * asks the Context again on each call.
     */
    private SharedPreferences getPref() {
        return appContext.getSharedPreferences("push-sdk", Context.MODE_PRIVATE);
    }

	@Override
	public String getStringUserId() {
		return getPref().getString("string_user_id", null);
	}

	@Override
	public void setStringUserId(String stringUserId) {
	    getPref().edit().putString("string_user_id", stringUserId).commit();
	}

	@Override
	public boolean getUserIdPending() {
		return getPref().getBoolean("user_id_pending", false);
	}

	@Override
	public void setUserIdPending(boolean pending) {
	    getPref().edit().putBoolean("user_id_pending", pending).commit();
	}

	@Override
	public boolean getAnalyzePending() {
		return getPref().getBoolean("analyze_pending", false);
	}

	@Override
	public void setAnalyzePending(boolean pending) {
	    getPref().edit().putBoolean("analyze_pending", pending).commit();
	}

	@Override
	public int getAnalyzePushId() {
		// Returns -1 when no push id has been stored.
		return getPref().getInt("analyze_push_id", -1);
	}

	@Override
	public void setAnalyzePushId(int pushId) {
	    getPref().edit().putInt("analyze_push_id", pushId).commit();
	}

	@Override
	public String getLastDeviceSettingDownloaded() {
		return getPref().getString("last_device_setting_downloaded", null);
	}

	@Override
	public void setLastDeviceSettingDownloaded(String today) {
		// Stored as given; PushSettingAction passes a yyyy-MM-dd string and compares it with today
		// by plain string equality.
		getPref().edit().putString("last_device_setting_downloaded", today).commit();
	}
}
