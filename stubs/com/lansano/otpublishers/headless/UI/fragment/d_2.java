// Stand-in for a OneTrust consent SDK TV screen (com.lansano: the vendor SDK under an obfuscated name; no registry
// serves it), with the members the app's consent code calls; with no consent data here, it shows nothing.
package com.lansano.otpublishers.headless.UI.fragment;

public class d_2 extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration G0;
    public com.lansano.otpublishers.headless.Internal.Event.a_2 F0;

    /** The banner's companion (M0). */
    public static final class a_2 {
    }

    public static final a_2 M0 = new a_2();

    /** Fragment.requireContext under its obfuscated name. */
    public android.content.Context y2() {
        return requireContext();
    }

    /** Closes the banner (closeEvent names how: "Banner - Back" or "Banner - Close"). */
    public void U2(String closeEvent, boolean close) {
        dismiss();
    }
}
