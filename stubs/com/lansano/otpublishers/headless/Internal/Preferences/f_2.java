// Stand-in for the OneTrust consent SDK's store of purpose consents (com.lansano: the vendor SDK under an obfuscated
// name): one value per consent group, 1 given, 0 refused, -1 when none is stored.
package com.lansano.otpublishers.headless.Internal.Preferences;

import android.content.Context;
import android.content.SharedPreferences;

public final class f_2 {
    private final SharedPreferences preferences;

    public f_2(Context context) {
        this.preferences = new d_2(context, "OTT_PURPOSE_CONSENTS").b();
    }

    /** The stored consent of [groupId]. */
    public int a(String groupId) {
        return preferences.getInt(groupId, -1);
    }
}
