// Stand-in for the OneTrust consent SDK's UI helper (com.lansano: the vendor SDK under an obfuscated name): r() hands a
// UI event to the app's listener.
package com.lansano.otpublishers.headless.UI.Helper;

import com.lansano.otpublishers.headless.Internal.Event.a_2;
import com.lansano.otpublishers.headless.Internal.Event.b_2;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;

public class h {
    public static void r(b_2 event, a_2 listener) {
        if (listener != null) {
            listener.a(event);
        } else {
            OTLogger.b(6, "OneTrust", "No UI event listener is set; event " + event.a + " is dropped.");
        }
    }
}
