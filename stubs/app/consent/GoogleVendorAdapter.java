// Stand-in for the OneTrust consent SDK's TV list adapter of Google vendors, which R8 moved into app.consent under this
// name (no registry serves the SDK): the SDK's "google" vendors.
package app.consent;

import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.Public.uiutils.OTVendorUtils;
import org.json.JSONObject;

public class GoogleVendorAdapter extends VendorRowsAdapter {

    /** Opens a picked vendor. */
    public interface GoogleItemListener {
        void openVendorDetails(String vendorId);
    }

    private final GoogleItemListener listener;

    public GoogleVendorAdapter(OTVendorUtils vendorUtils, GoogleItemListener listener, OTPublishersHeadlessSDK sdk) {
        super(sdk);
        this.listener = listener;
    }

    @Override
    protected JSONObject vendors() {
        return sdk.getVendorListUI("google");
    }

    @Override
    protected void open(String vendorId) {
        listener.openVendorDetails(vendorId);
    }
}
