// Stand-in for a OneTrust consent SDK TV screen (com.lansano: the vendor SDK under an obfuscated name; no registry
// serves it), with the members the app's consent code calls; with no consent data here, it shows nothing.
package com.lansano.otpublishers.headless.UI.fragment;

public class j_2 extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    /** The filter the screen opened with (M0) and the one it closes with (N0). */
    public Object M0;
    public Object N0;
}
