// Stand-in for the OneTrust consent SDK's OTPublishersHeadlessSDK (under the name the code uses; no registry serves
// it, and its consent server can't be reached): a start always fails, and it holds no preference-center data.
package com.lansano.otpublishers.headless.Public;

import android.content.Context;
import com.lansano.otpublishers.headless.Public.Response.OTResponse;
import org.json.JSONObject;

public class OTPublishersHeadlessSDK {
    public static final int ERROR_CODE_NO_SERVER = 1;

    private final Context context;

    public OTPublishersHeadlessSDK(Context context) {
        this.context = context;
    }

    /** The consent data would come from the OneTrust server, which can't be reached: the callback is told so. */
    public void startSDK(String domainUrl, String domainId, String languageCode, Object params, OTCallback callback) {
        if (callback != null) {
            // Always fails without making any request, whereas the real SDK downloads the consent
            // data and calls onSuccess when that works.
            callback.onFailure(new OTResponse("OneTrust", ERROR_CODE_NO_SERVER,
                    "The consent server can't be reached (domain '" + domainUrl + "', id '" + domainId + "')", null));
        }
    }

    /**
     * The preference centre shows the downloaded consent groups; none could be downloaded, so there is nothing to show
     * and it stays closed.
     */
    public void showPreferenceCenterUI(androidx.fragment.app.FragmentActivity activity,
            com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration configuration) {
        android.util.Log.i("OneTrust", "No consent data to show in the preference centre");
    }

    /** No data was downloaded, so there is none. */
    public JSONObject getPreferenceCenterData() {
        return null;
    }

    /** The consent banner would show the downloaded consent data; with none, there is nothing to show. */
    public void setupUI(android.app.Activity activity, int uiType) {
    }

    private android.content.SharedPreferences consents() {
        return context.getSharedPreferences("OT_CONSENT_CHOICES", Context.MODE_PRIVATE);
    }

    /** Records the user's consent choice for a vendor of the given list ("google", "iab"). */
    public void updateVendorConsent(String vendorList, String vendorId, boolean consent) {
        consents().edit().putInt("vendor." + vendorList + "." + vendorId, consent ? 1 : 0).apply();
    }

    /** Records one consent choice for every purpose group in groupIds. */
    public void updateAllSDKConsentStatus(org.json.JSONArray groupIds, boolean consent) {
        android.content.SharedPreferences.Editor editor = consents().edit();
        for (int i = 0; i < groupIds.length(); i++) {
            editor.putInt("purpose." + groupIds.optString(i), consent ? 1 : 0);
        }
        editor.apply();
    }

    /** Records one consent choice for every vendor of the given list that the SDK holds. */
    public void updateAllVendorsConsentLocal(String vendorList, boolean consent) {
        android.content.SharedPreferences.Editor editor = consents().edit();
        // getVendorListUI is always empty here, so no vendor key is written; the real SDK goes
        // through the vendors it downloaded.
        java.util.Iterator<String> ids = getVendorListUI(vendorList).keys();
        while (ids.hasNext()) {
            editor.putInt("vendor." + vendorList + "." + ids.next(), consent ? 1 : 0);
        }
        editor.apply();
    }

    /** The recorded consent of an SDK (1 given, 0 refused), or -1 when none is recorded. */
    public int getConsentStatusForSDKId(String sdkId) {
        return consents().getInt("sdk." + sdkId, -1);
    }

    /** The recorded legitimate-interest choice of a purpose group (1 or 0), or -1 when none is recorded. */
    public int getPurposeLegitInterestLocal(String groupId) {
        return consents().getInt("purposeLI." + groupId, -1);
    }

    /** Records the user's legitimate-interest choice for a purpose group. */
    public void updatePurposeLegitInterest(String groupId, boolean legitInterest) {
        consents().edit().putInt("purposeLI." + groupId, legitInterest ? 1 : 0).apply();
    }

    private final com.lansano.otpublishers.headless.Public.uiutils.OTVendorUtils vendorUtils =
            new com.lansano.otpublishers.headless.Public.uiutils.OTVendorUtils();

    public com.lansano.otpublishers.headless.Public.uiutils.OTVendorUtils getOtVendorUtils() {
        return vendorUtils;
    }

    /** The vendor list of the given type (vendor id to vendor); none was downloaded, so it is empty. */
    public JSONObject getVendorListUI(String vendorType) {
        return new JSONObject();
    }

    /** A vendor of the given list; none was downloaded, so there is none. */
    public JSONObject getVendorDetails(String vendorType, String vendorId) {
        return getVendorListUI(vendorType).optJSONObject(vendorId);
    }

    /** An IAB vendor by its number. */
    public JSONObject getVendorDetails(int vendorId) {
        return getVendorDetails("iab", String.valueOf(vendorId));
    }

    /** Reloads the vendor lists from the downloaded data; there is none to reload. */
    public void reInitVendorArray() {
    }
}
