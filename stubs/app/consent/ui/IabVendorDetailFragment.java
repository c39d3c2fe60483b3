// Stand-in for the OneTrust consent SDK's TV detail screen of an IAB vendor, which R8 moved into app.consent.ui under
// this name (no registry serves the SDK); with no vendor data here, it shows nothing.
package app.consent.ui;

import androidx.fragment.app.Fragment;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import org.json.JSONObject;

public class IabVendorDetailFragment extends Fragment {
    /** The list screen that handles the detail's keys. */
    public Fragment vendorListener;
    public OTPublishersHeadlessSDK oneTrustSdk;
    public JSONObject vendorJson;
    public com.lansano.otpublishers.headless.Internal.Event.a_2 eventListener;

    /** Moves focus to the screen's first control. */
    public void requestInitialFocus() {
        if (getView() != null) {
            getView().requestFocus();
        }
    }
}
