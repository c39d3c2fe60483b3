// Stand-in for the OneTrust consent SDK's logger (com.lansano: the vendor SDK under an obfuscated name): writes to the
// device log.
package com.lansano.otpublishers.headless.Internal.Log;

import android.util.Log;

public final class OTLogger {
    private OTLogger() {
    }

    /** Logs [message] under [tag] at the android.util.Log [level]. */
    public static void b(int level, String tag, String message) {
        Log.println(level, "OneTrust:" + tag, message == null ? "null" : message);
    }

    /** The same as b, under the name the SDK's logo listeners call. */
    public static void log(int level, String tag, String message) {
        b(level, tag, message);
    }
}
