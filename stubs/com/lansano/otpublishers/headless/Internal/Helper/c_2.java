// Stand-in for the OneTrust consent SDK's Google vendor-list store (com.lansano: the vendor SDK under an obfuscated name):
// the list is kept in the default user's preferences.
package com.lansano.otpublishers.headless.Internal.Helper;

import android.content.Context;

public final class c_2 {
    private c_2() {
    }

    /** Keeps [googleVendorsJson] as the current Google vendor list. */
    public static void b(Context context, String googleVendorsJson) {
        new com.lansano.otpublishers.headless.Internal.Preferences.d_2(context, "OTT_DEFAULT_USER").b().edit()
                .putString("OT_GOOGLE_VENDOR_LIST", googleVendorsJson).apply();
    }
}
