// Stand-in for a OneTrust consent SDK TV screen (com.lansano: the vendor SDK under an obfuscated name; no registry
// serves it), with the members the app's consent code calls; with no consent data here, it shows nothing.
package com.lansano.otpublishers.headless.UI.fragment;

public class f_2 extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    /** The SDK (N0), the illustration shown (R0) and the screen's configuration (I0). */
    public com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK N0;
    public org.json.JSONObject R0;
    public com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration I0;

    /** Fragment.setArguments, isAdded and DialogFragment.show under their obfuscated names. */
    public void D2(android.os.Bundle arguments) {
        setArguments(arguments);
    }

    public boolean U1() {
        return isAdded();
    }

    public void R2(androidx.fragment.app.FragmentManager manager, String tag) {
        show(manager, tag);
    }

}
