// Stand-in for the OneTrust consent SDK's vendor list helper (com.lansano: the vendor SDK under an obfuscated name; no
// registry serves it): filters a vendor list (vendor id to vendor JSON) by the purposes the user selected.
package com.lansano.otpublishers.headless.Public.uiutils;

import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

public class OTVendorUtils {

    /** Told when the user picks a vendor. */
    public interface ItemListener {
        void onItemClick(String vendorId, boolean checked);
    }

    private final Map<String, JSONObject> filteredLists = new java.util.HashMap<>();

    /** The vendors of [vendors] that serve at least one of the selected purposes (their ids are the map's keys);
     * with no selection, all of them. */
    public JSONObject getVendorsByPurpose(Map<String, String> selectedPurposes, JSONObject vendors) {
        JSONObject result = new JSONObject();
        if (vendors == null || selectedPurposes == null) {
            return vendors != null ? vendors : result;
        }
        java.util.Iterator<String> ids = vendors.keys();
        while (ids.hasNext()) {
            String id = ids.next();
            JSONObject vendor = vendors.optJSONObject(id);
            JSONArray purposes = vendor != null ? vendor.optJSONArray("purposes") : null;
            for (int i = 0; purposes != null && i < purposes.length(); i++) {
                if (selectedPurposes.containsKey(purposes.optString(i))) {
                    try {
                        result.put(id, vendor);
                    } catch (org.json.JSONException ignored) {
                        // a key from keys() is never null
                    }
                    break;
                }
            }
        }
        return result;
    }

    /** Keeps [vendors] as the filtered list of the vendor type ("iab", "google", "general"). */
    public void setFilteredList(String vendorType, JSONObject vendors, boolean notify) {
        filteredLists.put(vendorType, vendors);
    }
}
