// Stand-in for the OneTrust consent SDK's pair of preference files, the default user's and the active profile's
// (com.lansano: the vendor SDK under an obfuscated name).
package com.lansano.otpublishers.headless.Internal.Preferences;

import android.content.SharedPreferences;

public final class c_2 {
    public final SharedPreferences defaults;
    public final SharedPreferences profile;

    public c_2(SharedPreferences defaults, SharedPreferences profile) {
        this.defaults = defaults;
        this.profile = profile;
    }
}
