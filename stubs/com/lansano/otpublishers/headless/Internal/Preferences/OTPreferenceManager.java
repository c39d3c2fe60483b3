// Stand-in for the OneTrust consent SDK's preference manager (com.lansano: the vendor SDK under an obfuscated name; no
// registry serves it): reads and writes the default user's preference file. putInt takes the value before the key, as
// its callers pass them.
package com.lansano.otpublishers.headless.Internal.Preferences;

import android.content.Context;
import android.content.SharedPreferences;

public final class OTPreferenceManager {
    public final SharedPreferences sharedPreferences;

    public OTPreferenceManager(Context context) {
        this.sharedPreferences = context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE);
    }

    public void putInt(int value, String key) {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    public void putString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        return sharedPreferences.getInt(key, 0);
    }

    public String getString(String key) {
        return sharedPreferences.getString(key, "");
    }

    public void remove(String key) {
        sharedPreferences.edit().remove(key).apply();
    }
}
