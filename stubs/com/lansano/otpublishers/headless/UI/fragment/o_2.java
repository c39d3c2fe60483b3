// Stand-in for a OneTrust consent SDK TV screen (com.lansano: the vendor SDK under an obfuscated name; no registry
// serves it), with the members the app's consent code calls; with no consent data here, it shows nothing.
package com.lansano.otpublishers.headless.UI.fragment;

public class o_2 extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public static int L0;
    /** The screen's view binding; null until its view is made. */
    public com.lansano.otpublishers.headless.databinding.b_2 C0;
    private final com.lansano.otpublishers.headless.UI.viewmodel.b_2 state =
            new com.lansano.otpublishers.headless.UI.viewmodel.b_2();

    /** The purpose list's state. */
    public com.lansano.otpublishers.headless.UI.viewmodel.b_2 U2() {
        return state;
    }

    /** Closes the purpose list. */
    public void e() {
        dismiss();
    }
}
