// Stand-in for the OneTrust consent SDK's text helper (com.lansano: the vendor SDK under an obfuscated name; no registry
// serves it): only the check that the SDK's GPP storage calls.
package com.lansano.otpublishers.headless.Internal;

public final class OTUtils {
    private OTUtils() {
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
