// Stand-in for the OneTrust consent SDK's profile helper (com.lansano: the vendor SDK under an obfuscated name).
package com.lansano.otpublishers.headless.Internal.profile;

import android.content.Context;

public final class c_2 {
    public c_2(Context context) {
    }

    /** The name part of the preference file of profile [profileId]. */
    public String n(String profileId) {
        return profileId == null ? "" : profileId;
    }
}
