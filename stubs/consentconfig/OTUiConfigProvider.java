// Stand-in for the OneTrust consent SDK's TV UI settings (no registry serves the SDK): the downloaded settings would
// give the labels and colours; none can be downloaded here, so the SDK's own defaults apply.
package consentconfig;

import com.lansano.otpublishers.headless.UI.UIProperty.a_2;

public class OTUiConfigProvider {
    private static final OTUiConfigProvider INSTANCE = new OTUiConfigProvider();

    /** The properties of the TV screens; y is that of a focused vendor detail. */
    public static class UiProperty {
        public final a_2 y = new a_2("#1F1F1F", "#FFFFFF");
    }

    public final UiProperty uiProperty = new UiProperty();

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
