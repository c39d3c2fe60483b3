// Stand-in for the OneTrust consent SDK's view of the active profile's preferences (com.lansano: the vendor SDK under an
// obfuscated name): the default file and the active profile's id.
package com.lansano.otpublishers.headless.Internal.Preferences;

import android.content.Context;
import android.content.SharedPreferences;

public final class g_2 {
    public final SharedPreferences defaults;
    public final String profileId;

    public g_2(Context context, SharedPreferences defaults, String profileId) {
        this.defaults = defaults;
        this.profileId = profileId;
    }
}
