/*
 * Mirrors a fixed set of IABGPP_ keys between a JSON object and the preference manager.
 * initKeyTypes, run from the constructor, fills keyTypes with each key name and whether its value
 * is stored as an int or a string. Every method except saveGppData iterates that map, so a key not
 * registered there is never saved, copied or removed by them. saveJsonToPreferences writes JSON
 * into preferences; putPreferencesToJson and drainPreferencesToJson copy stored values back into
 * JSON, and drain also deletes them. clearTcfEu2Keys removes the TCFEU2 keys, and saveGppData
 * writes the four header values directly.
 */
package com.lansano.otpublishers.headless.gpp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Internal.OTUtils;
import com.lansano.otpublishers.headless.Internal.Preferences.OTPreferenceManager;
import com.lansano.otpublishers.headless.Internal.Preferences.g_2;

import java.util.HashMap;

import app.oblanex.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class GppDataStorage {

    /**
     * Type tags used as keyTypes values; they are compared with equals, so only these two values
     * select a storage type.
     */
    public static final Integer stringType = 30;
    public static final Integer intType = 10;
    /**
     * Maps each registered key to stringType or intType; HashMap keeps no iteration order, so the
     * methods below visit keys in no set order.
     */
    public final HashMap<String, Integer> keyTypes;
    public final OTPreferenceManager preferences;
    public final Context context;

    /**
     * The preference manager and context are set before initKeyTypes runs, since it reads shared
     * preferences through context.
     */
    public GppDataStorage(Context context) {
        this.preferences = new OTPreferenceManager(context);
        this.keyTypes = new HashMap<>();
        this.context = context;
        initKeyTypes();
    }

    public void initKeyTypes() {
        keyTypes.put("IABGPP_HDR_GppString", stringType);
        keyTypes.put("IABGPP_HDR_Version", intType);
        keyTypes.put("IABGPP_HDR_Sections", stringType);
        keyTypes.put("IABGPP_GppSID", stringType);

        keyTypes.put("IABGPP_2_String", stringType);
        keyTypes.put("IABGPP_6_String", stringType);
        keyTypes.put("IABGPP_7_String", stringType);
        keyTypes.put("IABGPP_8_String", stringType);
        keyTypes.put("IABGPP_9_String", stringType);
        keyTypes.put("IABGPP_10_String", stringType);
        keyTypes.put("IABGPP_12_String", stringType);
        keyTypes.put("IABGPP_11_String", stringType);

        keyTypes.put("IABGPP_TCFEU2_CmpSdkID", intType);
        keyTypes.put("IABGPP_TCFEU2_CmpSdkVersion", intType);
        keyTypes.put("IABGPP_TCFEU2_PolicyVersion", intType);
        keyTypes.put("IABGPP_TCFEU2_gdprApplies", intType);
        keyTypes.put("IABGPP_TCFEU2_PublisherCC", stringType);
        keyTypes.put("IABGPP_TCFEU2_PurposeOneTreatment", intType);

        // Reads the template flag from the default-user preference file, switching to a g_2 view
        // for the active profile when profiles are enabled, with an empty profile id if none is
        // stored.
        final SharedPreferences sharedPreferences = context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE
        );
        final SharedPreferences preferences;
        final boolean isIab2V2TypeFlag;

        if (StringUtils.isProfileEnabled(context)) {
            preferences = new g_2(context, sharedPreferences,
                    sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", ""));
        } else {
            preferences = sharedPreferences;
        }

        isIab2V2TypeFlag = preferences.getBoolean("IS_IAB2_V2_TEMPLATE_FLAG", false);
        OTLogger.log(Log.DEBUG, "IAB2V2Flow", "Is iab2V2TypeFlag = " + isIab2V2TypeFlag);
        // if iab2V2TypeFlag is true, the non-standard texts key is used, otherwise the non-standard stacks key
        final String useNonStandardKey = isIab2V2TypeFlag ? "IABGPP_TCFEU2_UseNonStandardTexts" : "IABGPP_TCFEU2_UseNonStandardStacks";
        // Only the key chosen above is registered, so the other UseNonStandard key is skipped by
        // the save, copy, drain and clear methods.
        keyTypes.put(useNonStandardKey, intType);
        keyTypes.put("IABGPP_TCFEU2_VendorConsents", stringType);
        keyTypes.put("IABGPP_TCFEU2_VendorLegitimateInterests", stringType);
        keyTypes.put("IABGPP_TCFEU2_PurposeConsents", stringType);
        keyTypes.put("IABGPP_TCFEU2_PurposeLegitimateInterests", stringType);
        keyTypes.put("IABGPP_TCFEU2_SpecialFeaturesOptIns", stringType);
        keyTypes.put("IABGPP_TCFEU2_PublisherRestrictions", stringType);
        keyTypes.put("IABGPP_TCFEU2_PublisherConsent", stringType);
        keyTypes.put("IABGPP_TCFEU2_PublisherLegitimateInterests", stringType);
        keyTypes.put("IABGPP_TCFEU2_PublisherCustomPurposesConsents", stringType);
        keyTypes.put("IABGPP_TCFEU2_PublisherCustomPurposesLegitimateInterests", stringType);
        keyTypes.put("IABGPP_TCFEU2_PublisherRestrictions1", stringType);
        keyTypes.put("IABGPP_TCFEU2_PublisherRestrictions2", stringType);
        keyTypes.put("IABGPP_TCFEU2_PublisherRestrictions3", stringType);
        keyTypes.put("IABGPP_TCFEU2_PublisherRestrictions4", stringType);
        keyTypes.put("IABGPP_TCFEU2_PublisherRestrictions5", stringType);
        keyTypes.put("IABGPP_TCFEU2_PublisherRestrictions6", stringType);
        keyTypes.put("IABGPP_TCFEU2_PublisherRestrictions7", stringType);
        keyTypes.put("IABGPP_TCFEU2_PublisherRestrictions8", stringType);
        keyTypes.put("IABGPP_TCFEU2_PublisherRestrictions9", stringType);
        keyTypes.put("IABGPP_TCFEU2_PublisherRestrictions10", stringType);
        keyTypes.put("IABGPP_TCFEU2_PublisherRestrictions11", stringType);

        keyTypes.put("IABGPP_USP1_Version", intType);
        keyTypes.put("IABGPP_USP1_Notice", stringType);
        keyTypes.put("IABGPP_USP1_OptOut", stringType);
        keyTypes.put("IABGPP_USP1_LSPACovered", stringType);
    }

    /**
     * Writes each registered key that the JSON contains, choosing putInt or putString by its tag.
     * JSON keys not in keyTypes are ignored, and optInt yields 0 for a value that cannot be read
     * as a number.
     */
    public void saveJsonToPreferences(JSONObject preferenceCenterData) {
        for (final String key: keyTypes.keySet()) {
            if (OTUtils.isNullOrEmpty(key)) {
                continue;
            }

            final Integer type = keyTypes.get(key);
            if (preferenceCenterData.has(key) && intType.equals(type)) {
                // putInt takes the value first and the key second, the reverse of putString; for
                // example {"IABGPP_HDR_Version": 1} becomes putInt(1, "IABGPP_HDR_Version").
                preferences.putInt(preferenceCenterData.optInt(key), key);
            }
            if (preferenceCenterData.has(key) && stringType.equals(type)) {
                preferences.putString(key, preferenceCenterData.optString(key));
            }
        }
    }

    /**
     * Removes every stored key beginning IABGPP_TCFEU2_, rebuilding keyTypes first if it is empty
     * so the keys can still be found; other GPP and USP keys stay.
     */
    public void clearTcfEu2Keys() {
        if (keyTypes.isEmpty()) {
            initKeyTypes();
        }

        if (keyTypes.keySet().isEmpty()) {
            return;
        }

        for (final String key: keyTypes.keySet()) {
            final boolean isTcfEU2 =
                    !OTUtils.isNullOrEmpty(key)
                            && key.startsWith("IABGPP_TCFEU2_");

            if (isTcfEU2) {
                preferences.remove(key);
            }
        }
    }

    /**
     * Copies each stored key into the JSON by its type, then removes it. The contains checks keep
     * absent keys out of the JSON instead of writing defaults, and every registered key is
     * removed, whether it was present or not. A JSONException from put stops the loop, leaving
     * keys not yet visited still stored.
     */
    public void drainPreferencesToJson(JSONObject preferenceCenterData) throws JSONException {
        for (final String key: keyTypes.keySet()) {
            if (OTUtils.isNullOrEmpty(key)) {
                continue;
            }

            final Integer type = keyTypes.get(key);

            if (intType.equals(type) && preferences.sharedPreferences.contains(key)) {
                preferenceCenterData.put(key, preferences.getInt(key));
            }
            if (stringType.equals(type) && preferences.sharedPreferences.contains(key)) {
                preferenceCenterData.put(key, preferences.getString(key));
            }

            // Removal comes after the reads, so the value is copied before it is gone.
            preferences.remove(key);
        }
    }

    /**
     * Loads gpp data from OTPreferenceManager into a JSONObject
     *
     * @param preferenceCenterData - json data to save to
     */
    public void putPreferencesToJson(JSONObject preferenceCenterData) throws JSONException {
        for (final String key: keyTypes.keySet()) {
            if (OTUtils.isNullOrEmpty(key)) {
                continue;
            }

            final Integer type = keyTypes.get(key);

            // Same copy as drainPreferencesToJson, but stored values are left in place.
            if (intType.equals(type) && preferences.sharedPreferences.contains(key)) {
                preferenceCenterData.put(key, preferences.getInt(key));
            }

            if (stringType.equals(type) && preferences.sharedPreferences.contains(key)) {
                preferenceCenterData.put(key, preferences.getString(key));
            }
        }
    }

    /**
     * Saves gpp data to shared preferences.
     * @param gppString string representing gpp data
     * @param availableSectionIds available section ids
     * @param moduleSectionId section ID by region
     */
    public void saveGppData(
            String gppString, String availableSectionIds, String moduleSectionId
    ) {
        // Writes the four header keys directly, bypassing keyTypes; the version is always stored
        // as the int 1, whatever gppString holds.
        OTLogger.log(Log.DEBUG, "GppDataStorage", "Saving Gpp data to default Shared Preferences");

        OTLogger.log(Log.DEBUG, "OneTrust", "Gpp string: " + gppString);
        this.preferences.putString("IABGPP_HDR_GppString", gppString);

        OTLogger.log(Log.DEBUG, "GppDataStorage", "Gpp version: 1");
        this.preferences.putInt(1, "IABGPP_HDR_Version");

        OTLogger.log(Log.DEBUG, "GppDataStorage", "Gpp Section Ids: " + availableSectionIds);
        this.preferences.putString("IABGPP_HDR_Sections", availableSectionIds);

        OTLogger.log(Log.DEBUG, "GppDataStorage", "Gpp current region section id: " + moduleSectionId);
        this.preferences.putString("IABGPP_GppSID", moduleSectionId);
    }
}
