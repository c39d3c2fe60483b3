// Stand-in for the OneTrust consent SDK's vendor-list store (com.lansano: the vendor SDK under an obfuscated name): the
// list is kept in the default user's preferences.
package com.lansano.otpublishers.headless.Internal.Helper;

import android.content.Context;

public final class d_2 {
    private final Context context;

    public d_2(Context context) {
        this.context = context;
    }

    /** Keeps [vendorListJson] as the current IAB vendor list. */
    public void g(Context context, String vendorListJson) {
        new com.lansano.otpublishers.headless.Internal.Preferences.d_2(context, "OTT_DEFAULT_USER").b().edit()
                .putString("OT_VENDOR_LIST", vendorListJson).apply();
    }
}
