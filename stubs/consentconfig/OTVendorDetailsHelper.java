// Stand-in for the OneTrust consent SDK's vendor detail reader (no registry serves the SDK): reads a vendor's name,
// privacy notice and its title from the vendor's JSON.
package consentconfig;

import org.json.JSONObject;

public class OTVendorDetailsHelper {
    public Object name;
    public Object privacyNotice;
    public Object policyTitle;

    public static OTVendorDetailsHelper getInstance() {
        return new OTVendorDetailsHelper();
    }

    public void loadVendor(JSONObject vendor, String vendorType) {
        name = vendor.optString("name");
        privacyNotice = vendor.optString("policyUrl");
        policyTitle = "Privacy Notice";
    }
}
