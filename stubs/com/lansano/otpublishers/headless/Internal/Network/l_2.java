// Stand-in for the OneTrust consent SDK's handler of downloaded SDK data (com.lansano: the vendor SDK under an
// obfuscated name): the data is kept in the default user's preferences.
package com.lansano.otpublishers.headless.Internal.Network;

import android.content.Context;
import com.lansano.otpublishers.headless.Internal.Preferences.d_2;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

public final class l_2 {
    private final Context context;

    public l_2(Context context) {
        this.context = context;
    }

    /** Keeps [sdkData] (the SDK's JSON data) as the current data. */
    public void f(Object callback, String sdkData, Object response, Object params, OTPublishersHeadlessSDK sdk, boolean fromCache) {
        new d_2(context, "OTT_DEFAULT_USER").b().edit().putString("OT_SDK_DATA", sdkData).apply();
    }
}
