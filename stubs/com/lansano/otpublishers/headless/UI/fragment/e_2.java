// Stand-in for a OneTrust consent SDK TV screen (com.lansano: the vendor SDK under an obfuscated name; no registry
// serves it), with the members the app's consent code calls; with no consent data here, it shows nothing.
package com.lansano.otpublishers.headless.UI.fragment;

public class e_2 extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    /** Told when the screen is closed with the back key. */
    public interface CloseCallback {
        void a();
    }

    public CloseCallback R0;

    /** The vendor shown (L0), its id (Q0), the SDK (K0), the consent switch (M0) and the context (J0). */
    public org.json.JSONObject L0 = new org.json.JSONObject();
    public String Q0;
    public com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK K0;
    public androidx.appcompat.widget.SwitchCompat M0;
    public android.content.Context J0;
    /** The switch's configured off colours: thumb (V0) and track (W0); null for the defaults. */
    public String V0;
    public String W0;
    public com.lansano.otpublishers.headless.Internal.Event.a_2 d1;

    /** Paints the switch as on: the theme's own tints. */
    public void S2(androidx.appcompat.widget.SwitchCompat consentSwitch) {
        consentSwitch.getTrackDrawable().setTintList(null);
        consentSwitch.getThumbDrawable().setTintList(null);
    }
}
