// Stand-in for the OneTrust consent SDK's preference file of one user profile (com.lansano: the vendor SDK under an
// obfuscated name): "com.lansano.otpublishers.headless.preference" + the profile's name.
package com.lansano.otpublishers.headless.Internal.Preferences;

import android.content.Context;
import android.content.SharedPreferences;

public final class d_2 {
    public static final String PREFIX = "com.lansano.otpublishers.headless.preference";
    private final SharedPreferences preferences;

    public d_2(Context context, String name) {
        this.preferences = context.getSharedPreferences(PREFIX + name, Context.MODE_PRIVATE);
    }

    public SharedPreferences b() {
        return preferences;
    }
}
