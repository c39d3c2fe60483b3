// Stand-in for a OneTrust consent SDK TV screen (com.lansano: the vendor SDK under an obfuscated name; no registry
// serves it), with the members the app's consent code calls; with no consent data here, it shows nothing.
package com.lansano.otpublishers.headless.UI.fragment;

public class x_2 extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public com.lansano.otpublishers.headless.Internal.Event.a_2 E0;

    /** The vendor list's companion (P0). */
    public static final class a_2 {
    }

    public static final a_2 P0 = new a_2();
    public com.google.android.material.bottomsheet.BottomSheetDialogFragment H0;
    private final com.lansano.otpublishers.headless.UI.viewmodel.d_2 state =
            new com.lansano.otpublishers.headless.UI.viewmodel.d_2();

    private com.lansano.otpublishers.headless.databinding.b_2 binding;

    /** The screen's view binding (its lists); it must have been made. */
    public com.lansano.otpublishers.headless.databinding.b_2 S2() {
        if (binding == null) {
            throw new IllegalStateException("binding is null");
        }
        return binding;
    }

    /** The vendor list's state, with the selected filters. */
    public com.lansano.otpublishers.headless.UI.viewmodel.d_2 Z2() {
        return state;
    }
}
