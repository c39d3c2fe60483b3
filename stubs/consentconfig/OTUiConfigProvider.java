// Stand-in for the OneTrust consent SDK's TV UI settings (no registry serves the SDK): the downloaded settings would
// give the labels and colours; none can be downloaded here, so the SDK's own defaults apply.
package consentconfig;

import com.lansano.otpublishers.headless.UI.UIProperty.a_2;

public class OTUiConfigProvider {
    private static final OTUiConfigProvider INSTANCE = new OTUiConfigProvider();

    /** The logo setting of the TV screens: its address (a) and whether it is shown (b). */
    public static class LogoProperty {
        public String a() {
            return "";
        }

        public boolean b() {
            return false;
        }
    }

    /**
     * The properties of the TV screens: the buttons (w accept, x reject, y confirm and focused vendor detail), the logo
     * (A) and the selected control colours (B).
     */
    public static class UiProperties {
        public final a_2 w = new a_2();
        public final a_2 x = new a_2();
        public final a_2 y = new a_2();
        public final LogoProperty A = new LogoProperty();
        public final com.lansano.otpublishers.headless.UI.UIProperty.b_2 B = new com.lansano.otpublishers.headless.UI.UIProperty.b_2();
    }

    public final UiProperties uiProperties = new UiProperties();
    public final UiProperties uiProperty = uiProperties;
    /** Each parent purpose group's id to its child groups' ids; none were downloaded. */
    public final org.json.JSONObject childGroupsByParent = new org.json.JSONObject();
    public String iabTitle = "IAB Vendors";
    public String googleTitle = "Google Vendors";

    public static OTUiConfigProvider getInstance() {
        return INSTANCE;
    }

    public String getConsentLabel(boolean legitimateInterest) {
        return legitimateInterest ? "Legitimate Interest" : "Consent";
    }

    public String getBackgroundColor() {
        return "#FFFFFF";
    }

    public String getTextColor() {
        return "#1F1F1F";
    }
}
