// Stand-in for the OneTrust consent SDK's view of the active profile's preferences (com.lansano: the vendor SDK under an
// obfuscated name): the default file, the active profile's id, and the preferences read from that profile's own file.
package com.lansano.otpublishers.headless.Internal.Preferences;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.Map;
import java.util.Set;

public final class g_2 implements SharedPreferences {
    public final SharedPreferences defaults;
    public final String profileId;
    private final SharedPreferences profile;

    public g_2(Context context, SharedPreferences defaults, String profileId) {
        this.defaults = defaults;
        this.profileId = profileId;
        this.profile = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OTT_USER_"
                + new com.lansano.otpublishers.headless.Internal.profile.c_2(context).n(profileId), 0);
    }

    @Override public Map<String, ?> getAll() { return profile.getAll(); }
    @Override public String getString(String key, String defValue) { return profile.getString(key, defValue); }
    @Override public Set<String> getStringSet(String key, Set<String> defValues) { return profile.getStringSet(key, defValues); }
    @Override public int getInt(String key, int defValue) { return profile.getInt(key, defValue); }
    @Override public long getLong(String key, long defValue) { return profile.getLong(key, defValue); }
    @Override public float getFloat(String key, float defValue) { return profile.getFloat(key, defValue); }
    @Override public boolean getBoolean(String key, boolean defValue) { return profile.getBoolean(key, defValue); }
    @Override public boolean contains(String key) { return profile.contains(key); }
    @Override public Editor edit() { return profile.edit(); }
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { profile.registerOnSharedPreferenceChangeListener(l); }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { profile.unregisterOnSharedPreferenceChangeListener(l); }
}
