// Stand-in for the OneTrust consent SDK's string and theme helpers (com.lansano: the vendor SDK under an obfuscated name;
// no registry serves it), with the members the app's consent code calls.
package com.lansano.otpublishers.headless.Internal;

import android.content.Context;
import android.content.res.TypedArray;

public final class a_2 {
    private a_2() {
    }

    /** Opens a link (the banner's policy URL) in the device's browser. */
    public static void c(Context context, String url) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url));
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Null or empty text. */
    public static boolean k(String text) {
        return text == null || text.isEmpty();
    }

    /** The context's theme is no AppCompat theme, so the SDK's views need one wrapped around it. */
    public static boolean r(Context context) {
        TypedArray array = context.obtainStyledAttributes(new int[]{androidx.appcompat.R.attr.windowActionBar});
        try {
            return !array.hasValue(0);
        } finally {
            array.recycle();
        }
    }
}
