// Stand-in for the OneTrust consent SDK's TV list adapter of IAB vendors, which R8 moved into app.consent under this
// name (no registry serves the SDK): the SDK's "iab" vendors, kept to the selected purposes when a filter is applied.
package app.consent;

import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.Public.uiutils.OTVendorUtils;
import java.util.Map;
import org.json.JSONObject;

public class IabVendorAdapter extends VendorRowsAdapter {

    /** Opens a picked vendor. */
    public interface VendorItemListener {
        void openVendorDetails(String vendorId);
    }

    private final OTVendorUtils vendorUtils;
    private final VendorItemListener listener;
    private final boolean filterApplied;
    private final Map<String, String> selectedFilters;

    public IabVendorAdapter(OTVendorUtils vendorUtils, VendorItemListener listener, OTPublishersHeadlessSDK sdk,
            boolean filterApplied, Map<String, String> selectedFilters) {
        super(sdk);
        this.vendorUtils = vendorUtils;
        this.listener = listener;
        this.filterApplied = filterApplied;
        this.selectedFilters = selectedFilters;
    }

    @Override
    protected JSONObject vendors() {
        JSONObject all = sdk.getVendorListUI("iab");
        return filterApplied && vendorUtils != null ? vendorUtils.getVendorsByPurpose(selectedFilters, all) : all;
    }

    @Override
    protected void open(String vendorId) {
        listener.openVendorDetails(vendorId);
    }
}
