// Stand-in for the OneTrust consent SDK's app setting reader (com.lansano: the vendor SDK under an obfuscated name;
// no registry serves it): i() tells whether the app turned the named SDK setting on.
package com.lansano.otpublishers.headless.UI.mobiledatautils;

import android.content.Context;

public final class a_2 {
    private a_2() {
    }

    public static boolean i(Context context, String setting) {
        return context != null && context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preferenceOT_SDK_APP_CONFIGURATION", Context.MODE_PRIVATE)
                .getBoolean(setting, false);
    }
}
