/*
 * Builds consent data for several uses from one context and one type number. The type picks which
 * US-state or national GPP section computeGppString assembles from stored server data, and
 * storeGppStrings writes that result under a per-type key in the default preferences.
 * buildWebViewConsent reads stored consent, passes it through filterCookieGroups, and returns a
 * JavaScript assignment for a WebView. filterCookieGroups calls broadcastConsentChanges after each
 * consent key, and that method either adds always-active ids to the payload or sends one broadcast
 * per known id, depending on the type. The remaining methods name, locate and write files in a
 * network cache directory under the app's cache dir.
 */
package app.consent2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Internal.Preferences.g_2;
import com.lansano.otpublishers.headless.Internal.a_2;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.gpp.b_2;
import com.lansano.otpublishers.headless.gpp.d_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;

import animation.AnimationFileType;
import app.util.DebugLogger;
import encoding.FieldJoiner;
import app.consent.MediaUtils;
import maps.SdpMapFiller;
import util.BooleanParser;
import regulation.RegulationChecker;
import app.oblanex.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds a context and a type number. The type selects which GPP section is computed and stored,
 * and whether consent changes are merged into the payload or sent as broadcasts.
 */
public final class OtConsentManager {
    /**
     * Every preference lookup, broadcast and cache-dir call goes through this context. With the
     * two-argument constructor it is exactly what the caller passed. With the one-argument
     * constructor it is the application context.
     */
    public final Context context;
    /**
     * Read by the switches in storeGppStrings, computeGppString and broadcastConsentChanges. Only
     * 2 and 6 through 10 get their own branches. Any other value, including the 1 set by the short
     * constructor, takes the default branch in each of them.
     */
    public final int type;

    /**
     * Neither argument is checked. A null context here fails only later, when a method first uses
     * it.
     */
    public OtConsentManager(Context context, int type) {
        this.type = type;
        this.context = context;
    }

    /**
     * The single-argument form fixes the type at 1 and keeps the application context rather than
     * the one passed in.
     */
    public OtConsentManager(Context context) {
        this.type = 1;
        // getApplicationContext is called right away, so a null context throws
        // NullPointerException in this constructor rather than in a later call.
        this.context = context.getApplicationContext();
    }

    /**
     * Builds the eight sensitive-data fields in the fixed order sdp1 to sdp8: race, religion,
     * health, sexual orientation, immigration, genetic, biometric, geolocation. Type 8 and the
     * default layout share it. Reordering the keys changes the encoded output.
     */
    public static StringBuilder buildSensitiveData(JSONObject generalConfig, JSONObject categoryIds, RegulationChecker regulationChecker) throws JSONException {
        int raceConsent;
        int religionConsent;
        int healthConsent;
        int sexualOrientationConsent;
        int immigrationConsent;
        int geneticConsent;
        int biometricConsent;
        int geolocationConsent;
        // optBoolean gives false for a missing key, so config without the flag encodes all eight
        // fields as 0.
        if (generalConfig.optBoolean("sensitiveDataProcessApplicable")) {
            // optString returns "" for an absent key. A category missing from categoryIds
            // therefore still reaches getConsentValue, as the empty string, and its result fills
            // that field.
            raceConsent = regulationChecker.getConsentValue(categoryIds.optString("race"));
            religionConsent = regulationChecker.getConsentValue(categoryIds.optString("religion"));
            healthConsent = regulationChecker.getConsentValue(categoryIds.optString("health"));
            sexualOrientationConsent = regulationChecker.getConsentValue(categoryIds.optString("sexualOrientation"));
            immigrationConsent = regulationChecker.getConsentValue(categoryIds.optString("immigration"));
            geneticConsent = regulationChecker.getConsentValue(categoryIds.optString("genetic"));
            biometricConsent = regulationChecker.getConsentValue(categoryIds.optString("biometric"));
            geolocationConsent = regulationChecker.getConsentValue(categoryIds.optString("geolocation"));
        } else {
            religionConsent = 0;
            raceConsent = 0;
            healthConsent = 0;
            sexualOrientationConsent = 0;
            immigrationConsent = 0;
            geneticConsent = 0;
            biometricConsent = 0;
            geolocationConsent = 0;
        }
        // As the arguments are laid out, each putFour call takes its first value before the map
        // and then alternates key and value. So raceConsent goes with sdp1, religionConsent with
        // sdp2, and so on up to geolocationConsent with sdp8.
        HashMap sdpConsent = new HashMap<>();
        SdpMapFiller.putFour(raceConsent, sdpConsent, "sdp1", religionConsent, "sdp2", healthConsent, "sdp3", sexualOrientationConsent, "sdp4");
        SdpMapFiller.putFour(immigrationConsent, sdpConsent, "sdp5", geneticConsent, "sdp6", biometricConsent, "sdp7", geolocationConsent, "sdp8");
        // buildEncodedString walks the key array, not the map, so the array alone sets the field
        // order. The StringBuilder is returned unconverted, and both callers turn it into text
        // with toString before putting it into their field maps.
        return RegulationChecker.buildEncodedString(sdpConsent, new String[]{"sdp1", "sdp2", "sdp3", "sdp4", "sdp5", "sdp6", "sdp7", "sdp8"});
    }

    /**
     * Returns "var OTExternalConsent = " followed by a JSON object, for injection into a WebView.
     * When no preference-center data exists the object is "{}". On a JSON error the keys put
     * before the failure are kept and the rest are missing. When consentedDateRequired is false
     * the four date and string keys are still present but empty, so the consumer always sees the
     * same shape.
     */
    public String buildWebViewConsent(boolean consentedDateRequired) {
        // Every path out of the try, including the JSON error path, serializes this same object.
        // What the caller sees is whatever had been put into it at that point.
        JSONObject webviewConsentObject = new JSONObject();
        Context context = this.context;
        // The default preferences hold the standard IAB keys read below: IABUSPrivacy_String,
        // IABTCF_AddtlConsent, IABGPP_2_String, IABTCF_TCString and IABGPP_HDR_GppString. The
        // SDK's own state lives in the separately named file opened further down.
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        try {
            // A fresh SDK object is created on every call. A null from getPreferenceCenterData is
            // the only case that skips the work without an exception, and it leaves the payload as
            // "{}".
            JSONObject appData = new OTPublishersHeadlessSDK(context).getPreferenceCenterData();
            if (appData == null) {
                OTLogger.b(Log.WARN, "WebviewConsentHelper", "Consent for WebView: No app data found, returning empty JSON.");
            } else {
                // getJSONArray throws JSONException when "Groups" is absent or not an array.
                // Control then jumps to the catch before any key is put, so the result is the
                // prefix followed by "{}".
                JSONArray consentedGroups = appData.getJSONArray("Groups");
                SharedPreferences mainStorage = context.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE);
                // The concat produces the same preference file name used for mainStorage. A
                // missing flag defaults to the text "false", so multi-profile storage is used only
                // when that text parses as true.
                boolean multiProfileEnabled = BooleanParser.parseBoolean(context.getSharedPreferences("com.lansano.otpublishers.headless.preference".concat("OTT_DEFAULT_USER"), Context.MODE_PRIVATE).getString("OT_ENABLE_MULTI_PROFILE", Boolean.FALSE.toString()));
                SharedPreferences consentStorage;
                // When the flag is on, a g_2 is built from the main file and the stored
                // OT_ACTIVE_PROFILE_ID, or "" when none is stored. Otherwise the main file is read
                // directly.
                if (multiProfileEnabled) {
                    consentStorage = new g_2(context, mainStorage, mainStorage.getString("OT_ACTIVE_PROFILE_ID", ""));
                } else {
                    consentStorage = mainStorage;
                }
                // An empty stored consent status is not valid JSON. filterCookieGroups then
                // throws, the catch below runs, and the object is left without "groups" or any
                // later key.
                String groups = filterCookieGroups(consentStorage.getString("OTT_CONSENT_STATUS", ""), consentedGroups);
                // Braces and quotes are stripped so the groups read as a flat list, for example
                // {"C0001":1,"C0002":0} becomes C0001:1,C0002:0. Any brace or quote inside a key
                // or value is removed as well.
                groups = groups.replace("{", "");
                groups = groups.replace("}", "");
                groups = groups.replace("\"", "");
                // Keys are put in a fixed sequence: groups, USPrivacy, then the four optional
                // keys. A JSON error cuts the sequence at the failing put, so earlier keys stay
                // and later ones are absent.
                webviewConsentObject.put("groups", groups);
                // An absent US privacy string is sent as "", not left out.
                webviewConsentObject.put("USPrivacy", defaultSharedPreferences.getString("IABUSPrivacy_String", ""));
                if (consentedDateRequired) {
                    // The multi-profile flag is read again here from the same file instead of
                    // reusing multiProfileEnabled. The same selection is repeated a third time for
                    // the GPP flag below.
                    SharedPreferences dateMainStorage = context.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE);
                    SharedPreferences dateStorage;
                    if (BooleanParser.parseBoolean(context.getSharedPreferences("com.lansano.otpublishers.headless.preference".concat("OTT_DEFAULT_USER"), Context.MODE_PRIVATE).getString("OT_ENABLE_MULTI_PROFILE", Boolean.FALSE.toString()))) {
                        dateStorage = new g_2(context, dateMainStorage, dateMainStorage.getString("OT_ACTIVE_PROFILE_ID", ""));
                    } else {
                        dateStorage = dateMainStorage;
                    }
                    // A missing value becomes 0. A stored value that is not a decimal number
                    // throws NumberFormatException, which the JSONException handler does not
                    // catch, so it leaves this method.
                    long lastConsentTime = Long.valueOf(dateStorage.getString("OTT_LAST_GIVEN_CONSENT", "0"));
                    TimeZone timeZone = TimeZone.getTimeZone("GMT");
                    // The timestamp is formatted in GMT with a literal 'Z' suffix and millisecond
                    // precision. Only the digits depend on the default format locale.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault(Locale.Category.FORMAT));
                    simpleDateFormat.setTimeZone(timeZone);
                    Date date = new Date();
                    // A stored or defaulted 0 gives the start of the epoch, printed with every
                    // time field zero and the .000Z suffix.
                    date.setTime(lastConsentTime);
                    webviewConsentObject.put("consentedDate", simpleDateFormat.format(date));
                    // The additional-consent string is copied as stored, "" when absent.
                    webviewConsentObject.put("addtlString", defaultSharedPreferences.getString("IABTCF_AddtlConsent", ""));
                    // This is the same default preference file as defaultSharedPreferences. It is
                    // fetched again only to read the two candidate consent strings.
                    SharedPreferences tcfPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                    // The GPP section-2 string is preferred. The TCF TC string is used only when
                    // the first check rejects it, and tcString is emptied when both are rejected.
                    String tcString = tcfPreferences.getString("IABGPP_2_String", "");
                    if (a_2.k(tcString)) {
                        tcString = tcfPreferences.getString("IABTCF_TCString", "");
                    }
                    webviewConsentObject.put("tcString", a_2.k(tcString) ? "" : tcString);
                    // A third copy of the profile-aware storage selection, used only to read the
                    // OT_GPP_IS_ENABLED flag.
                    SharedPreferences gppMainStorage = context.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE);
                    SharedPreferences gppStorage;
                    if (BooleanParser.parseBoolean(context.getSharedPreferences("com.lansano.otpublishers.headless.preference".concat("OTT_DEFAULT_USER"), Context.MODE_PRIVATE).getString("OT_ENABLE_MULTI_PROFILE", Boolean.FALSE.toString()))) {
                        gppStorage = new g_2(context, gppMainStorage, gppMainStorage.getString("OT_ACTIVE_PROFILE_ID", ""));
                    } else {
                        gppStorage = gppMainStorage;
                    }
                    new b_2(context);
                    // The GPP header string is sent only when the profile-scoped OT_GPP_IS_ENABLED
                    // flag is true. Otherwise the value is "".
                    webviewConsentObject.put("gppString", gppStorage.getBoolean("OT_GPP_IS_ENABLED", false) ? defaultSharedPreferences.getString("IABGPP_HDR_GppString", "") : "");
                } else {
                    // These keys are written empty rather than left out.
                    webviewConsentObject.put("consentedDate", "");
                    webviewConsentObject.put("addtlString", "");
                    webviewConsentObject.put("gppString", "");
                    webviewConsentObject.put("tcString", "");
                }
            }
        } catch (JSONException e) {
            // Only JSONException is handled here. The method still goes on to build and return the
            // prefix plus the partly filled object, so callers never receive an exception from
            // this path.
            MediaUtils.logJsonException("Error on constructing webviewConsentObject. Error msg = ", e, "WebviewConsentHelper", Log.ERROR);
        }
        // Example result: var OTExternalConsent =
        // {"groups":"C0001:1,C0002:0","USPrivacy":"","consentedDate":"","addtlString":"","gppString":"","tcString":""}.
        // This is what the call gives with consentedDateRequired false, no stored US privacy
        // string, and two matching cookie groups.
        StringBuilder sb = new StringBuilder("var OTExternalConsent = ");
        sb.append(webviewConsentObject.toString());
        String result = sb.toString();
        // The level 3 equals Log.DEBUG, so the full injected string is logged at debug level.
        DebugLogger.logOtMessage("ConsentForWebView :", 3, result, "WebviewConsentHelper");
        return result;
    }

    public static String buildCacheFileName(String key, AnimationFileType animationFileType, boolean isTemp) {
        StringBuilder sb = new StringBuilder("lottie_cache_");
        sb.append(key.replaceAll("\\W+", ""));
        // isTemp true takes tempExtension(), a method, while false takes the extension field. A
        // temp and a final file for one key therefore differ only in this suffix.
        sb.append(isTemp ? animationFileType.tempExtension() : animationFileType.extension);
        return sb.toString();
    }

    /**
     * Keeps only those consent keys whose matching group, or a matching entry in its "SubGroups",
     * has Type "COOKIE" and IsIabPurpose false. A key that matches both a parent and one of its
     * sub-groups is put twice with the same value, so the result is unchanged. If consentStatus is
     * empty or not a JSON object, the constructor throws JSONException before any key is read.
     */
    public String filterCookieGroups(String consentStatus, JSONArray groups) throws JSONException {
        // Parsing happens before logging, so a bad status string is never logged here. The
        // JSONException goes straight to the caller.
        JSONObject consentObject = new JSONObject(consentStatus);
        OTLogger.b(Log.DEBUG, "WebviewConsentHelper", "OTSDK consented group and status = ".concat(consentStatus));
        // The payload is built across all consent keys and is the same object passed to
        // broadcastConsentChanges on each pass. Anything that method adds to it ends up in the
        // returned text.
        JSONObject generateCpConsentPayload = new JSONObject();
        Iterator<String> keys = consentObject.keys();
        while (keys.hasNext()) {
            String next = keys.next();
            // The catch is per key: a group lacking "Type" or "IsIabPurpose" ends the work for the
            // current key only, and keys already put stay in the payload.
            try {
                // The stored value is copied unchanged, whatever its JSON type. A status of 1 for
                // C0002 is put back as 1, not converted to a string or boolean.
                Object obj = consentObject.get(next);
                int i = 0;
                // Every consent key is checked against every group and, where present, every
                // sub-group, with no early exit after a match. The work grows with the number of
                // keys times the total number of groups.
                while (i < groups.length()) {
                    JSONObject group = groups.getJSONObject(i);
                    // A group that has "SubGroups" is tested both on its own id and on each
                    // child's id. A group without them is tested only on its own id, in the else
                    // branch.
                    if (group.has("SubGroups")) {
                        JSONArray subGroups = group.getJSONArray("SubGroups");
                        // optString with a "" default means a group with no CustomGroupId matches
                        // only a consent key that is itself the empty string.
                        if (next.equals(group.optString("CustomGroupId", ""))) {
                            String string = group.getString("Type");
                            // The && short-circuits, so IsIabPurpose is read only when Type is
                            // "COOKIE". A non-cookie group lacking IsIabPurpose does not throw.
                            if ("COOKIE".equals(string) && !group.getBoolean("IsIabPurpose")) {
                                generateCpConsentPayload.put(next, obj);
                            }
                        }
                        // Children are scanned whether or not the parent matched or passed. A
                        // cookie sub-group can be kept even under a parent of another type.
                        for (int j = 0; j < subGroups.length(); j++) {
                            JSONObject subGroup = subGroups.getJSONObject(j);
                            if (next.equals(subGroup.optString("CustomGroupId", ""))) {
                                String string = subGroup.getString("Type");
                                if ("COOKIE".equals(string) && !subGroup.getBoolean("IsIabPurpose")) {
                                    generateCpConsentPayload.put(next, obj);
                                }
                            }
                        }
                    } else if (next.equals(group.optString("CustomGroupId", ""))) {
                        String string = group.getString("Type");
                        if ("COOKIE".equals(string) && !group.getBoolean("IsIabPurpose")) {
                            generateCpConsentPayload.put(next, obj);
                        }
                    }
                    i++;
                }
                // Broadcast after each consent key has been matched against all groups
                broadcastConsentChanges(generateCpConsentPayload);
            } catch (JSONException e) {
                // This catch also receives a JSONException rethrown from broadcastConsentChanges,
                // so a failure there ends only the current key's pass.
                MediaUtils.logJsonException("Error on parsing. Error msg = ", e, "WebviewConsentHelper", Log.ERROR);
            }
        }
        // When nothing matched and type 2 added nothing, this returns "{}", which
        // buildWebViewConsent strips down to an empty groups string.
        return generateCpConsentPayload.toString();
    }

    /**
     * Each type writes its result under its own key: 6 to IABGPP_8_String, 7 to IABGPP_10_String,
     * 8 to IABGPP_12_String, 9 to IABGPP_7_String, 10 to IABGPP_11_String, and any other type to
     * IABGPP_9_String. Nothing is written when the regulation is skipped or the result is
     * rejected, so an earlier stored value stays. Every exception is logged and swallowed.
     */
    public void storeGppStrings() {
        String gppString;
        Context context = this.context;
        switch (this.type) {
            case 6:
                try {
                    // Each branch builds its checker with the fixed second argument 8, whatever
                    // this.type is.
                    RegulationChecker regulationChecker = new RegulationChecker(context, 8);
                    // Type 6 computes its string unless both CPRA and CCPA are skipped; skipping
                    // only one of them still writes.
                    if (!(regulationChecker.isRegulationSkipped("CPRA") && regulationChecker.isRegulationSkipped("CCPA"))) {
                        // computeGppString switches on the same this.type. Case 6 here therefore
                        // always produces the case 6 layout, and the default here, which covers 1,
                        // 2 and any other value, produces the default layout.
                        gppString = computeGppString();
                        OTLogger.b(Log.INFO, "OneTrust", "Gpp - California/CPRA String : ".concat(String.valueOf(gppString)));
                        if (!a_2.k(gppString)) {
                            // The string goes into the default preferences only when a_2.k returns
                            // false for it. The result of computeGppString is also logged at INFO
                            // before this check, whether it is kept or not.
                            BooleanParser.putString(PreferenceManager.getDefaultSharedPreferences(context), "IABGPP_8_String", gppString);
                        }
                        return;
                    } else {
                        return;
                    }
                } catch (Exception e) {
                    OTLogger.b(Log.ERROR, "OneTrust", "compute California/CPRA String failed:".concat(String.valueOf(e)));
                    return;
                }
            case 7:
                try {
                    // Unlike type 6, this branch and those below test a single regulation name.
                    // Only that name being skipped stops the computation.
                    if (!new RegulationChecker(context, 8).isRegulationSkipped("COLORADO")) {
                        gppString = computeGppString();
                        OTLogger.b(Log.INFO, "OneTrust", "Gpp - CPA (Colorado) String : ".concat(String.valueOf(gppString)));
                        if (!a_2.k(gppString)) {
                            BooleanParser.putString(PreferenceManager.getDefaultSharedPreferences(context), "IABGPP_10_String", gppString);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception e) {
                    OTLogger.b(Log.ERROR, "OneTrust", "computeColoradoString failed:".concat(String.valueOf(e)));
                    return;
                }
            case 8:
                try {
                    if (!new RegulationChecker(context, 8).isRegulationSkipped("CTDPA")) {
                        gppString = computeGppString();
                        OTLogger.b(Log.INFO, "OneTrust", "Gpp - CTDPA (Connecticut) String : ".concat(String.valueOf(gppString)));
                        if (!a_2.k(gppString)) {
                            BooleanParser.putString(PreferenceManager.getDefaultSharedPreferences(context), "IABGPP_12_String", gppString);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception e) {
                    OTLogger.b(Log.ERROR, "OneTrust", "computeConnecticutString failed:".concat(String.valueOf(e)));
                    return;
                }
            case 9:
                try {
                    // The national section goes to IABGPP_7_String, a lower section number than
                    // the state keys written by the other branches.
                    if (!new RegulationChecker(context, 8).isRegulationSkipped("USNATIONAL")) {
                        gppString = computeGppString();
                        OTLogger.b(Log.INFO, "OneTrust", "Gpp - US NATIONAL String : ".concat(String.valueOf(gppString)));
                        if (!a_2.k(gppString)) {
                            BooleanParser.putString(PreferenceManager.getDefaultSharedPreferences(context), "IABGPP_7_String", gppString);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception e) {
                    OTLogger.b(Log.ERROR, "OneTrust", "computeUSNationalString failed:".concat(String.valueOf(e)));
                    return;
                }
            case 10:
                try {
                    if (!new RegulationChecker(context, 8).isRegulationSkipped("UCPA")) {
                        gppString = computeGppString();
                        OTLogger.b(Log.INFO, "OneTrust", "Gpp - UCPA (Utah) String : ".concat(String.valueOf(gppString)));
                        if (!a_2.k(gppString)) {
                            BooleanParser.putString(PreferenceManager.getDefaultSharedPreferences(context), "IABGPP_11_String", gppString);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception e) {
                    OTLogger.b(Log.ERROR, "OneTrust", "computeUtahString failed:".concat(String.valueOf(e)));
                    return;
                }
            default:
                try {
                    // The default branch is reached for type 1, type 2 and any type outside 6 to
                    // 10. All of them write their result to IABGPP_9_String.
                    if (!new RegulationChecker(context, 8).isRegulationSkipped("CDPA")) {
                        gppString = computeGppString();
                        OTLogger.b(Log.INFO, "OneTrust", "Gpp - CDPA (Virginia) String : ".concat(String.valueOf(gppString)));
                        if (!a_2.k(gppString)) {
                            BooleanParser.putString(PreferenceManager.getDefaultSharedPreferences(context), "IABGPP_9_String", gppString);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception e) {
                    OTLogger.b(Log.ERROR, "OneTrust", "computeVirginiaString failed:".concat(String.valueOf(e)));
                    return;
                }
        }
    }

    /**
     * No broadcast is sent for "Banner - Back", "Preference Center - Close" or "UC Preference
     * Center - Confirm", compared without regard to case. A null interaction type matches none of
     * them, so it does broadcast.
     */
    public void sendConsentBroadcast(String interactionType) {
        // The three checks run in sequence and stop at the first match. equalsIgnoreCase makes
        // "banner - back" suppress as well. There is no trimming, though, so "Banner - Back " with
        // a trailing space still broadcasts.
        boolean shouldSend = !"Banner - Back".equalsIgnoreCase(interactionType);
        if (shouldSend) {
            shouldSend = !"Preference Center - Close".equalsIgnoreCase(interactionType);
        }
        if (shouldSend) {
            shouldSend = !"UC Preference Center - Confirm".equalsIgnoreCase(interactionType);
        }
        if (shouldSend) {
            OTLogger.b(Log.INFO, "OTConsentChanges", "Sending OTConsentUpdated action broadcast. Interaction type = ".concat(String.valueOf(interactionType)));
            // The intent carries only the action and package, with no extras. Receivers learn that
            // consent changed but not which groups or what interaction caused it.
            Intent intent = new Intent();
            intent.setAction("OTConsentUpdated");
            Context context = this.context;
            // The package restriction limits delivery of OTConsentUpdated to this app.
            intent.setPackage(context.getApplicationContext().getPackageName());
            // The broadcast is sent from this.context, which is the application context only when
            // the one-argument constructor was used.
            context.sendBroadcast(intent);
            return;
        }
        // The suppressed interaction type is logged at debug level, level 3, instead of broadcast.
        DebugLogger.logOtMessage("Not sending OTConsentUpdated broadcast. Interaction type = ", 3, interactionType, "OTConsentChanges");
    }

    /**
     * Casting to the erased type parameter lets a checked Throwable be thrown from a method with
     * no throws clause. The return type exists only so callers can write "throw rethrow(t)" and
     * satisfy flow analysis; the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Type 2 does not broadcast. It writes every always-active group id into changedConsents with
     * value 1, so the caller's object is changed in place. Ids starting with ISPV2, ISP2V2, IFEV2
     * or IFE2V2 are left out. Every other type sends one broadcast per changed key that also
     * appears in the stored group-id object. The key is the intent action and the status goes in
     * "OTT_EVENT_STATUS".
     */
    public void broadcastConsentChanges(JSONObject changedConsents) {
        // JSON errors propagate unchecked to the caller
        try {
            Context context = this.context;
            switch (this.type) {
                case 2: {
                    SharedPreferences mainStorage = context.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE);
                    SharedPreferences storage;
                    // Here the multi-profile decision comes from
                    // StringUtils.isMultiProfileEnabled. buildWebViewConsent instead parses the
                    // OT_ENABLE_MULTI_PROFILE text itself.
                    if (StringUtils.isMultiProfileEnabled(context)) {
                        storage = new g_2(context, mainStorage, mainStorage.getString("OT_ACTIVE_PROFILE_ID", ""));
                    } else {
                        storage = mainStorage;
                    }
                    // The stored text is parsed as a JSON object and only its key names are used.
                    // The values under those keys are ignored.
                    String alwaysActiveGroups = storage.getString("OTT_ALWAYS_ACTIVE_GROUPS", "");
                    if (!a_2.k(alwaysActiveGroups)) {
                        // names() returns null for an object with no keys, which is why the result
                        // is checked before its length is read.
                        JSONArray names = new JSONObject(alwaysActiveGroups).names();
                        // names is read only when ErrorLogger.isEmptyArray returns false for it. A
                        // non-object string in storage makes the JSONObject constructor throw, and
                        // that exception leaves through the outer catch.
                        if (!ErrorLogger.isEmptyArray(names)) {
                            int length = names.length();
                            for (int i = 0; i < length; i++) {
                                String groupId = names.getString(i);
                                // The prefix tests are case-sensitive. "ISPV2_1" and "IFE2V2_3"
                                // are left out, while "C0003" or "ispv2_1" are written.
                                if (!(groupId.startsWith("ISPV2") || groupId.startsWith("ISP2V2") || groupId.startsWith("IFEV2") || groupId.startsWith("IFE2V2"))) {
                                    // put replaces any value already under that id. A consent
                                    // status of 0 read from storage becomes 1 for an always-active
                                    // group, and the id is added even if it was never a cookie
                                    // group.
                                    changedConsents.put(groupId, 1);
                                }
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                default: {
                    SharedPreferences mainStorage = context.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE);
                    SharedPreferences storage = mainStorage;
                    if (StringUtils.isMultiProfileEnabled(context)) {
                        storage = new g_2(context, mainStorage, mainStorage.getString("OT_ACTIVE_PROFILE_ID", ""));
                    }
                    // Only key membership in this stored object matters. Its values are never
                    // read.
                    String groupIdObject = storage.getString("OT_GROUP_ID_OBJECT", "");
                    if (!a_2.k(groupIdObject)) {
                        try {
                            // A stored value that is not a JSON object throws here. The inner
                            // catch logs it and no broadcast is sent for any key.
                            JSONObject groupIds = new JSONObject(groupIdObject);
                            Iterator<String> keys = changedConsents.keys();
                            while (keys.hasNext()) {
                                String next = keys.next();
                                // getInt throws when a value is not numeric. The catch below then
                                // ends the loop, so keys after the bad one get no broadcast.
                                int status = changedConsents.getInt(next);
                                // getInt runs before this membership test. A non-numeric value
                                // under a key that is not a known group id still throws and ends
                                // the loop.
                                if (groupIds.has(next)) {
                                    OTLogger.b(Log.INFO, "OTConsentChanges", "Sending " + next + " broadcast, value = " + status);
                                    // The group id itself becomes the intent action, so a receiver
                                    // listens for an action such as "C0002" and reads the status
                                    // from OTT_EVENT_STATUS, for example 0.
                                    Intent intent = new Intent(next);
                                    intent.putExtra("OTT_EVENT_STATUS", status);
                                    // Restricting the intent to the app's own package keeps the
                                    // broadcast from reaching other apps.
                                    intent.setPackage(context.getApplicationContext().getPackageName());
                                    context.sendBroadcast(intent);
                                }
                            }
                            return;
                        } catch (JSONException e) {
                            // The log includes the whole changedConsents text, so every status in
                            // the batch appears in the error message.
                            OTLogger.b(Log.ERROR, "OTConsentChanges", "error in broadcasting status. err = " + e.getMessage() + " changedConsents = " + changedConsents.toString());
                            return;
                        }
                    }
                    return;
                }
            }
        } catch (Throwable throwable) {
            // Only failures that escape the branches reach this catch, mainly JSONException from
            // the type 2 branch. Such an exception is rethrown unchanged as the same checked type,
            // even though the method declares none.
            throw rethrow(throwable);
        }
    }

    /**
     * The type picks which state section is built: 6, 7, 8, 9 and 10 each have their own layout,
     * and every other value falls to the default layout. Every branch returns "" when the stored
     * server data has no "categoryIds" object or that object is empty. Server data that fails to
     * parse is logged and treated as an empty object, so it also yields "" rather than an
     * exception.
     */
    public String computeGppString() throws JSONException {
        // Each branch assigns this variable on every path before its break, so the single return
        // below always has a value.
        String markValueAsBase64Url;
        Context context = this.context;
        // The type selects which state section of the GPP string is built
        switch (this.type) {
            case 6: {
                SharedPreferences mainStorage = context.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE);
                SharedPreferences storage;
                if (StringUtils.isMultiProfileEnabled(context)) {
                    storage = new g_2(context, mainStorage, mainStorage.getString("OT_ACTIVE_PROFILE_ID", ""));
                } else {
                    storage = mainStorage;
                }
                new b_2(context);
                // Server data comes from the profile-aware store, so each profile can carry its
                // own categoryIds and general settings.
                String serverData = storage.getString("OT_GPP_SERVER_DATA", "");
                // Starting from an empty object means that absent text, text that a_2.k flags, or
                // text that fails to parse all leave gppData without "categoryIds", and the branch
                // yields "".
                JSONObject gppData = new JSONObject();
                try {
                    if (!a_2.k(serverData)) {
                        gppData = new JSONObject(serverData);
                    }
                } catch (JSONException e) {
                    ErrorLogger.logError("GPPStringHandlergetGppData failed :", e, "OneTrust", Log.ERROR);
                }
                // has only checks presence. If "categoryIds" or "general" exists but is not an
                // object, getJSONObject throws JSONException out of this method, and
                // storeGppStrings catches it.
                if (gppData.has("categoryIds")) {
                    JSONObject categoryIds = gppData.getJSONObject("categoryIds");
                    JSONObject general = new JSONObject();
                    // A "general" object with no keys is treated like an absent one. Every
                    // optBoolean below then reads false, and every optString reads "".
                    if (gppData.has("general") && !ErrorLogger.isEmptyObject(gppData.getJSONObject("general"))) {
                        general = gppData.getJSONObject("general");
                    }
                    if (!ErrorLogger.isEmptyObject(categoryIds)) {
                        RegulationChecker regulationChecker = new RegulationChecker(context, 8);
                        // In this layout both notices and both opt-outs are read from their own
                        // categories, sharePI and salePI, with no combining of categories.
                        boolean sharingOptOutNotice = regulationChecker.hasNotice(categoryIds.optString("sharePI"));
                        boolean saleOptOutNotice = regulationChecker.hasNotice(categoryIds.optString("salePI"));
                        int saleOptOut = regulationChecker.getConsentValue(categoryIds.optString("salePI"));
                        int sharingOptOut = regulationChecker.getConsentValue(categoryIds.optString("sharePI"));
                        int personalData = regulationChecker.getConsentValue(categoryIds.optString("personalData"));
                        int knownChildSell = 0;
                        int knownChildShare = 0;
                        // The two known-child values stay 0 unless general sets
                        // knownChildApplicable to true.
                        if (general.optBoolean("knownChildApplicable")) {
                            knownChildSell = regulationChecker.getConsentValue(categoryIds.optString("knownChildSell"));
                            knownChildShare = regulationChecker.getConsentValue(categoryIds.optString("knownChildSharePI"));
                        }
                        HashMap knownChildMap = new HashMap();
                        knownChildMap.put("knownChildSell", Integer.valueOf(knownChildSell));
                        knownChildMap.put("knownChildShare", Integer.valueOf(knownChildShare));
                        StringBuilder knownChild = new StringBuilder();
                        String[] knownChildKeys = {"knownChildSell", "knownChildShare"};
                        // Both map values are always set, so the loop appends two width-2 outputs
                        // of d_2.a in a fixed order: the sell value, then the share value.
                        for (int i = 0; i < 2; i++) {
                            Integer value = (Integer) knownChildMap.get(knownChildKeys[i]);
                            if (value != null) {
                                knownChild.append(d_2.a(value.intValue(), 2));
                            }
                        }
                        int sensitivePI = 0;
                        int sensitiveSI = 0;
                        int geolocation = 0;
                        int rrepInfo = 0;
                        int communication = 0;
                        int genetic = 0;
                        int biometric = 0;
                        int health = 0;
                        int sexualOrientation = 0;
                        // This layout holds nine fields: sensitive PI, sensitive SI, geolocation,
                        // rrepInfo, communication, genetic, biometric, health and sexual
                        // orientation, placed as sdp1 to sdp9.
                        if (general.optBoolean("sensitiveDataProcessApplicable")) {
                            sensitivePI = regulationChecker.getConsentValue(categoryIds.optString("sensitivePI"));
                            sensitiveSI = regulationChecker.getConsentValue(categoryIds.optString("sensitiveSI"));
                            geolocation = regulationChecker.getConsentValue(categoryIds.optString("geolocation"));
                            rrepInfo = regulationChecker.getConsentValue(categoryIds.optString("rrepInfo"));
                            communication = regulationChecker.getConsentValue(categoryIds.optString("communication"));
                            genetic = regulationChecker.getConsentValue(categoryIds.optString("genetic"));
                            biometric = regulationChecker.getConsentValue(categoryIds.optString("biometric"));
                            health = regulationChecker.getConsentValue(categoryIds.optString("health"));
                            sexualOrientation = regulationChecker.getConsentValue(categoryIds.optString("sexualOrientation"));
                        }
                        HashMap sensitiveMap = new HashMap();
                        SdpMapFiller.putFour(sensitivePI, sensitiveMap, "sdp1", sensitiveSI, "sdp2", geolocation, "sdp3", rrepInfo, "sdp4");
                        SdpMapFiller.putFour(communication, sensitiveMap, "sdp5", genetic, "sdp6", biometric, "sdp7", health, "sdp8");
                        // The ninth field is put on its own because each putFour call fills
                        // exactly four keys.
                        sensitiveMap.put("sdp9", Integer.valueOf(sexualOrientation));
                        StringBuilder sensitiveData = RegulationChecker.buildEncodedString(sensitiveMap, new String[]{"sdp1", "sdp2", "sdp3", "sdp4", "sdp5", "sdp6", "sdp7", "sdp8", "sdp9"});
                        // The notice is 1 when the encoded sensitive string contains any '1'
                        // character anywhere, so it depends on the text of that encoding, not on a
                        // single field.
                        int sensitiveDataLimitNotice = sensitiveData.toString().contains("1") ? 1 : 0;
                        boolean mspaEnabled = general.optBoolean("isMSPAEnabled");
                        // MSPA coverage is 1 when enabled and 2 otherwise. Both modes stay 0
                        // unless MSPA is enabled and a mode string is present. "Opt-Out" gives
                        // opt-out mode 1 and service-provider mode 2, and any other mode string
                        // gives the reverse.
                        int mspaCovered = mspaEnabled ? 1 : 2;
                        int mspaOptOutMode = 0;
                        int mspaServiceProvMode = 0;
                        if (mspaEnabled && !a_2.k(general.optString("mspaOptionMode"))) {
                            // The comparison is exact and case-sensitive. "Opt-Out" gives opt-out
                            // mode 1 and service-provider mode 2, while "opt-out" or "Service
                            // Provider" give opt-out mode 2 and service-provider mode 1.
                            boolean optOut = "Opt-Out".equals(general.optString("mspaOptionMode"));
                            mspaOptOutMode = optOut ? 1 : 2;
                            mspaServiceProvMode = optOut ? 2 : 1;
                        }
                        HashMap fields = new HashMap();
                        // Version is the only field passed to d_2.a with width 6. Every other
                        // single-value field uses width 2.
                        fields.put("Version", d_2.a(1, 6));
                        fields.put("saleOptOutNotice", d_2.a((saleOptOutNotice ? 1 : 0), 2));
                        fields.put("sharingOptOutNotice", d_2.a((sharingOptOutNotice ? 1 : 0), 2));
                        fields.put("sensitiveDataLimitNotice", d_2.a(sensitiveDataLimitNotice, 2));
                        fields.put("saleOptOut", d_2.a(saleOptOut, 2));
                        fields.put("sharingOptOut", d_2.a(sharingOptOut, 2));
                        fields.put("sensitiveDataOptOut", sensitiveData.toString());
                        // Despite its key, this field holds the concatenated sell and share values
                        // built above, not the knownChildApplicable flag.
                        fields.put("knownChildApplicable", knownChild.toString());
                        fields.put("personalData", d_2.a(personalData, 2));
                        fields.put("mspaCovered", d_2.a(mspaCovered, 2));
                        fields.put("mspaOptOutMode", d_2.a(mspaOptOutMode, 2));
                        fields.put("mspaServiceProvMode", d_2.a(mspaServiceProvMode, 2));
                        // The order array, not the order of the puts, fixes the field sequence in
                        // the joined result. A field name missing from the map or misspelled here
                        // changes the output.
                        markValueAsBase64Url = com.lansano.otpublishers.headless.gpp.a_2.a(FieldJoiner.join(fields, new String[]{"Version", "saleOptOutNotice", "sharingOptOutNotice", "sensitiveDataLimitNotice", "saleOptOut", "sharingOptOut", "sensitiveDataOptOut", "knownChildApplicable", "personalData", "mspaCovered", "mspaOptOutMode", "mspaServiceProvMode"}));
                        break;
                    }
                    // Reached when categoryIds exists but has no keys.
                    markValueAsBase64Url = "";
                    break;
                }
                // Reached when the server data has no categoryIds at all, including when it failed
                // to parse.
                markValueAsBase64Url = "";
                break;
            }
            case 7: {
                SharedPreferences mainStorage = context.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE);
                SharedPreferences storage;
                if (StringUtils.isMultiProfileEnabled(context)) {
                    storage = new g_2(context, mainStorage, mainStorage.getString("OT_ACTIVE_PROFILE_ID", ""));
                } else {
                    storage = mainStorage;
                }
                new b_2(context);
                String serverData = storage.getString("OT_GPP_SERVER_DATA", "");
                JSONObject gppData = new JSONObject();
                try {
                    if (!a_2.k(serverData)) {
                        gppData = new JSONObject(serverData);
                    }
                } catch (JSONException e) {
                    ErrorLogger.logError("GPPStringHandlergetGppData failed :", e, "OneTrust", Log.ERROR);
                }
                if (gppData.has("categoryIds")) {
                    JSONObject categoryIds = gppData.getJSONObject("categoryIds");
                    JSONObject general = new JSONObject();
                    if (gppData.has("general") && !ErrorLogger.isEmptyObject(gppData.getJSONObject("general"))) {
                        general = gppData.getJSONObject("general");
                    }
                    if (!ErrorLogger.isEmptyObject(categoryIds)) {
                        RegulationChecker regulationChecker = new RegulationChecker(context, 8);
                        String salePI = categoryIds.optString("salePI");
                        String targetedAd = categoryIds.optString("targetedAd");
                        // The sale and targeted-ad ids are read once and reused for the opt-outs.
                        // The two single notices below call hasNotice again on the same ids, so
                        // sharingNotice always equals their OR. For example, a sale notice false
                        // and a targeted-ad notice true give sharingNotice 1.
                        boolean sharingNotice = regulationChecker.hasNotice(salePI);
                        // The sharing notice is true when either the sale category or the
                        // targeted-ad category has a notice.
                        if (!sharingNotice) {
                            sharingNotice = regulationChecker.hasNotice(targetedAd);
                        }
                        boolean saleOptOutNotice = regulationChecker.hasNotice(categoryIds.optString("salePI"));
                        boolean targetingAdNotice = regulationChecker.hasNotice(categoryIds.optString("targetedAd"));
                        int saleOptOut = regulationChecker.getConsentValue(salePI);
                        int targetOptOut = regulationChecker.getConsentValue(targetedAd);
                        // Unlike types 6 and 8, the known-child value here is read without
                        // checking "knownChildApplicable".
                        int knownChildSell = regulationChecker.getConsentValue(categoryIds.optString("knownChildSell"));
                        int race = 0;
                        int religion = 0;
                        int health = 0;
                        int sexualOrientation = 0;
                        int immigration = 0;
                        int genetic = 0;
                        int biometric = 0;
                        // This layout has seven fields, race through biometric, with no
                        // geolocation slot, so sdp8 is never put.
                        if (general.optBoolean("sensitiveDataProcessApplicable")) {
                            race = regulationChecker.getConsentValue(categoryIds.optString("race"));
                            religion = regulationChecker.getConsentValue(categoryIds.optString("religion"));
                            health = regulationChecker.getConsentValue(categoryIds.optString("health"));
                            sexualOrientation = regulationChecker.getConsentValue(categoryIds.optString("sexualOrientation"));
                            immigration = regulationChecker.getConsentValue(categoryIds.optString("immigration"));
                            genetic = regulationChecker.getConsentValue(categoryIds.optString("genetic"));
                            biometric = regulationChecker.getConsentValue(categoryIds.optString("biometric"));
                        }
                        HashMap sensitiveMap = new HashMap();
                        SdpMapFiller.putFour(race, sensitiveMap, "sdp1", religion, "sdp2", health, "sdp3", sexualOrientation, "sdp4");
                        sensitiveMap.put("sdp5", Integer.valueOf(immigration));
                        sensitiveMap.put("sdp6", Integer.valueOf(genetic));
                        sensitiveMap.put("sdp7", Integer.valueOf(biometric));
                        StringBuilder sensitiveData = RegulationChecker.buildEncodedString(sensitiveMap, new String[]{"sdp1", "sdp2", "sdp3", "sdp4", "sdp5", "sdp6", "sdp7"});
                        boolean mspaEnabled = general.optBoolean("isMSPAEnabled");
                        int mspaCovered = mspaEnabled ? 1 : 2;
                        int mspaOptOutMode = 0;
                        int mspaServiceProvMode = 0;
                        if (mspaEnabled && !a_2.k(general.optString("mspaOptionMode"))) {
                            boolean optOut = "Opt-Out".equals(general.optString("mspaOptionMode"));
                            mspaOptOutMode = optOut ? 1 : 2;
                            mspaServiceProvMode = optOut ? 2 : 1;
                        }
                        HashMap fields = new HashMap();
                        fields.put("Version", d_2.a(1, 6));
                        fields.put("sharingNotice", d_2.a((sharingNotice ? 1 : 0), 2));
                        fields.put("saleOptOutNotice", d_2.a((saleOptOutNotice ? 1 : 0), 2));
                        fields.put("targetingAdNotice", d_2.a((targetingAdNotice ? 1 : 0), 2));
                        fields.put("saleOptOut", d_2.a(saleOptOut, 2));
                        fields.put("targetOptOut", d_2.a(targetOptOut, 2));
                        fields.put("sensitiveDataOptOut", sensitiveData.toString());
                        // Here the known-child field is one width-2 value, not a concatenation as
                        // in types 6 and 8.
                        fields.put("knownChildApplicable", d_2.a(knownChildSell, 2));
                        fields.put("mspaCovered", d_2.a(mspaCovered, 2));
                        fields.put("mspaOptOutMode", d_2.a(mspaOptOutMode, 2));
                        fields.put("mspaServiceProvMode", d_2.a(mspaServiceProvMode, 2));
                        // Eleven fields are joined here. Unlike type 6 there is no personalData
                        // and no sensitiveDataLimitNotice.
                        markValueAsBase64Url = com.lansano.otpublishers.headless.gpp.a_2.a(FieldJoiner.join(fields, new String[]{"Version", "sharingNotice", "saleOptOutNotice", "targetingAdNotice", "saleOptOut", "targetOptOut", "sensitiveDataOptOut", "knownChildApplicable", "mspaCovered", "mspaOptOutMode", "mspaServiceProvMode"}));
                        break;
                    }
                    markValueAsBase64Url = "";
                    break;
                }
                markValueAsBase64Url = "";
                break;
            }
            case 8: {
                SharedPreferences mainStorage = context.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE);
                SharedPreferences storage;
                if (StringUtils.isMultiProfileEnabled(context)) {
                    storage = new g_2(context, mainStorage, mainStorage.getString("OT_ACTIVE_PROFILE_ID", ""));
                } else {
                    storage = mainStorage;
                }
                new b_2(context);
                String serverData = storage.getString("OT_GPP_SERVER_DATA", "");
                JSONObject gppData = new JSONObject();
                try {
                    if (!a_2.k(serverData)) {
                        gppData = new JSONObject(serverData);
                    }
                } catch (JSONException e) {
                    ErrorLogger.logError("GPPStringHandlergetGppData failed :", e, "OneTrust", Log.ERROR);
                }
                if (gppData.has("categoryIds")) {
                    JSONObject categoryIds = gppData.getJSONObject("categoryIds");
                    JSONObject general = new JSONObject();
                    if (gppData.has("general") && !ErrorLogger.isEmptyObject(gppData.getJSONObject("general"))) {
                        general = gppData.getJSONObject("general");
                    }
                    if (!ErrorLogger.isEmptyObject(categoryIds)) {
                        RegulationChecker regulationChecker = new RegulationChecker(context, 8);
                        String salePI = categoryIds.optString("salePI");
                        String targetedAd = categoryIds.optString("targetedAd");
                        boolean sharingNotice = regulationChecker.hasNotice(salePI);
                        if (!sharingNotice) {
                            sharingNotice = regulationChecker.hasNotice(targetedAd);
                        }
                        boolean saleOptOutNotice = regulationChecker.hasNotice(categoryIds.optString("salePI"));
                        boolean targetingAdNotice = regulationChecker.hasNotice(categoryIds.optString("targetedAd"));
                        int saleOptOut = regulationChecker.getConsentValue(salePI);
                        int targetOptOut = regulationChecker.getConsentValue(targetedAd);
                        int knownChildSell = 0;
                        int knownChildShare = 0;
                        int knownChildProcess = 0;
                        // All three known-child values depend on this flag, unlike types 7, 10 and
                        // the default, which read knownChildSell unconditionally.
                        if (general.optBoolean("knownChildApplicable")) {
                            knownChildSell = regulationChecker.getConsentValue(categoryIds.optString("knownChildSell"));
                            knownChildShare = regulationChecker.getConsentValue(categoryIds.optString("knownChildSharePI"));
                            // The inner check repeats the enclosing condition and is always true
                            // at this point.
                            knownChildProcess = general.optBoolean("knownChildApplicable") ? regulationChecker.getConsentValue(categoryIds.optString("knownChildProcess")) : 0;
                        }
                        HashMap knownChildMap = new HashMap();
                        knownChildMap.put("knownChildSell", Integer.valueOf(knownChildSell));
                        knownChildMap.put("knownChildShare", Integer.valueOf(knownChildShare));
                        knownChildMap.put("knownChildProcess", Integer.valueOf(knownChildProcess));
                        StringBuilder knownChild = new StringBuilder();
                        // The encoding order is process, sell, share, which differs from the
                        // insertion order above; this array decides it.
                        String[] knownChildKeys = {"knownChildProcess", "knownChildSell", "knownChildShare"};
                        for (int i = 0; i < 3; i++) {
                            Integer value = (Integer) knownChildMap.get(knownChildKeys[i]);
                            if (value != null) {
                                knownChild.append(d_2.a(value.intValue(), 2));
                            }
                        }
                        // Type 8 uses the shared eight-field builder, so its sensitive field order
                        // is race, religion, health, sexual orientation, immigration, genetic,
                        // biometric, geolocation.
                        StringBuilder buildSensitiveData = buildSensitiveData(general, categoryIds, regulationChecker);
                        boolean mspaEnabled = general.optBoolean("isMSPAEnabled");
                        int mspaCovered = mspaEnabled ? 1 : 2;
                        int mspaOptOutMode = 0;
                        int mspaServiceProvMode = 0;
                        if (mspaEnabled && !a_2.k(general.optString("mspaOptionMode"))) {
                            boolean optOut = "Opt-Out".equals(general.optString("mspaOptionMode"));
                            mspaOptOutMode = optOut ? 1 : 2;
                            mspaServiceProvMode = optOut ? 2 : 1;
                        }
                        HashMap fields = new HashMap();
                        fields.put("Version", d_2.a(1, 6));
                        fields.put("sharingNotice", d_2.a((sharingNotice ? 1 : 0), 2));
                        fields.put("saleOptOutNotice", d_2.a((saleOptOutNotice ? 1 : 0), 2));
                        fields.put("targetingAdNotice", d_2.a((targetingAdNotice ? 1 : 0), 2));
                        fields.put("saleOptOut", d_2.a(saleOptOut, 2));
                        fields.put("targetOptOut", d_2.a(targetOptOut, 2));
                        fields.put("sensitiveDataOptOut", buildSensitiveData.toString());
                        // The three known-child values are stored here as one concatenated string
                        // in process, sell, share order.
                        fields.put("knownChildApplicable", knownChild.toString());
                        fields.put("mspaCovered", d_2.a(mspaCovered, 2));
                        fields.put("mspaOptOutMode", d_2.a(mspaOptOutMode, 2));
                        fields.put("mspaServiceProvMode", d_2.a(mspaServiceProvMode, 2));
                        // The joined field order matches type 7, but the sensitive and known-child
                        // parts are longer, with eight and three sub-values instead of seven and
                        // one.
                        markValueAsBase64Url = com.lansano.otpublishers.headless.gpp.a_2.a(FieldJoiner.join(fields, new String[]{"Version", "sharingNotice", "saleOptOutNotice", "targetingAdNotice", "saleOptOut", "targetOptOut", "sensitiveDataOptOut", "knownChildApplicable", "mspaCovered", "mspaOptOutMode", "mspaServiceProvMode"}));
                        break;
                    }
                    markValueAsBase64Url = "";
                    break;
                }
                markValueAsBase64Url = "";
                break;
            }
            case 9: {
                SharedPreferences mainStorage = context.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE);
                SharedPreferences storage;
                if (StringUtils.isMultiProfileEnabled(context)) {
                    storage = new g_2(context, mainStorage, mainStorage.getString("OT_ACTIVE_PROFILE_ID", ""));
                } else {
                    storage = mainStorage;
                }
                new b_2(context);
                String serverData = storage.getString("OT_GPP_SERVER_DATA", "");
                JSONObject gppData = new JSONObject();
                try {
                    if (!a_2.k(serverData)) {
                        gppData = new JSONObject(serverData);
                    }
                } catch (JSONException e) {
                    ErrorLogger.logError("GPPStringHandlergetGppData failed :", e, "OneTrust", Log.ERROR);
                }
                if (gppData.has("categoryIds")) {
                    JSONObject categoryIds = gppData.getJSONObject("categoryIds");
                    JSONObject general = new JSONObject();
                    if (gppData.has("general") && !ErrorLogger.isEmptyObject(gppData.getJSONObject("general"))) {
                        general = gppData.getJSONObject("general");
                    }
                    if (!ErrorLogger.isEmptyObject(categoryIds)) {
                        RegulationChecker regulationChecker = new RegulationChecker(context, 8);
                        // In this layout the sharing notice comes from the sharePI category alone.
                        // It is not the sale-or-targeted combination used by types 7, 8, 10 and
                        // the default.
                        boolean sharingNotice = regulationChecker.hasNotice(categoryIds.optString("sharePI"));
                        boolean saleOptOutNotice = regulationChecker.hasNotice(categoryIds.optString("salePI"));
                        boolean targetingAdNotice = regulationChecker.hasNotice(categoryIds.optString("targetedAd"));
                        int saleOptOut = regulationChecker.getConsentValue(categoryIds.optString("salePI"));
                        int sharingOptOut = regulationChecker.getConsentValue(categoryIds.optString("sharePI"));
                        int targetOptOut = regulationChecker.getConsentValue(categoryIds.optString("targetedAd"));
                        int personalData = regulationChecker.getConsentValue(categoryIds.optString("personalData"));
                        int consentAboveAge = 0;
                        int consentBelowAge = 0;
                        // Both age-based consent values stay 0 unless knownChildApplicable is
                        // true.
                        if (general.optBoolean("knownChildApplicable")) {
                            consentAboveAge = regulationChecker.getConsentValue(categoryIds.optString("personalDataConsentAboveAge"));
                            consentBelowAge = regulationChecker.getConsentValue(categoryIds.optString("personalDataConsentBelowAge"));
                        }
                        HashMap knownChildMap = new HashMap();
                        // The age-based consents reuse the known-child map keys: above-age goes
                        // first and below-age second.
                        knownChildMap.put("knownChildSell", Integer.valueOf(consentAboveAge));
                        knownChildMap.put("knownChildShare", Integer.valueOf(consentBelowAge));
                        StringBuilder knownChild = new StringBuilder();
                        String[] knownChildKeys = {"knownChildSell", "knownChildShare"};
                        for (int i = 0; i < 2; i++) {
                            Integer value = (Integer) knownChildMap.get(knownChildKeys[i]);
                            if (value != null) {
                                knownChild.append(d_2.a(value.intValue(), 2));
                            }
                        }
                        int race = 0;
                        int religion = 0;
                        int health = 0;
                        int sexualOrientation = 0;
                        int immigration = 0;
                        int genetic = 0;
                        int biometric = 0;
                        int geolocation = 0;
                        int sensitivePI = 0;
                        int sensitiveSI = 0;
                        int unionMembership = 0;
                        int communication = 0;
                        // This layout has twelve fields. The first eight follow the shared
                        // builder's order, and sensitive PI, sensitive SI, union membership and
                        // communication follow as sdp9 to sdp12.
                        if (general.optBoolean("sensitiveDataProcessApplicable")) {
                            race = regulationChecker.getConsentValue(categoryIds.optString("race"));
                            religion = regulationChecker.getConsentValue(categoryIds.optString("religion"));
                            health = regulationChecker.getConsentValue(categoryIds.optString("health"));
                            sexualOrientation = regulationChecker.getConsentValue(categoryIds.optString("sexualOrientation"));
                            immigration = regulationChecker.getConsentValue(categoryIds.optString("immigration"));
                            genetic = regulationChecker.getConsentValue(categoryIds.optString("genetic"));
                            biometric = regulationChecker.getConsentValue(categoryIds.optString("biometric"));
                            geolocation = regulationChecker.getConsentValue(categoryIds.optString("geolocation"));
                            sensitivePI = regulationChecker.getConsentValue(categoryIds.optString("sensitivePI"));
                            sensitiveSI = regulationChecker.getConsentValue(categoryIds.optString("sensitiveSI"));
                            unionMembership = regulationChecker.getConsentValue(categoryIds.optString("unionMembership"));
                            communication = regulationChecker.getConsentValue(categoryIds.optString("communication"));
                        }
                        HashMap sensitiveMap = new HashMap();
                        SdpMapFiller.putFour(race, sensitiveMap, "sdp1", religion, "sdp2", health, "sdp3", sexualOrientation, "sdp4");
                        SdpMapFiller.putFour(immigration, sensitiveMap, "sdp5", genetic, "sdp6", biometric, "sdp7", geolocation, "sdp8");
                        SdpMapFiller.putFour(sensitivePI, sensitiveMap, "sdp9", sensitiveSI, "sdp10", unionMembership, "sdp11", communication, "sdp12");
                        StringBuilder sensitiveData = RegulationChecker.buildEncodedString(sensitiveMap, new String[]{"sdp1", "sdp2", "sdp3", "sdp4", "sdp5", "sdp6", "sdp7", "sdp8", "sdp9", "sdp10", "sdp11", "sdp12"});
                        // As in type 6, the notice is 1 if the encoded twelve-field text contains
                        // the character '1' anywhere.
                        int sensitiveNotice = sensitiveData.toString().contains("1") ? 1 : 0;
                        boolean mspaEnabled = general.optBoolean("isMSPAEnabled");
                        int mspaCovered = mspaEnabled ? 1 : 2;
                        int mspaOptOutMode = 0;
                        int mspaServiceProvMode = 0;
                        if (mspaEnabled && !a_2.k(general.optString("mspaOptionMode"))) {
                            boolean optOut = "Opt-Out".equals(general.optString("mspaOptionMode"));
                            mspaOptOutMode = optOut ? 1 : 2;
                            mspaServiceProvMode = optOut ? 2 : 1;
                        }
                        HashMap fields = new HashMap();
                        fields.put("Version", d_2.a(1, 6));
                        fields.put("sharingNotice", d_2.a((sharingNotice ? 1 : 0), 2));
                        fields.put("saleOptOutNotice", d_2.a((saleOptOutNotice ? 1 : 0), 2));
                        // sharingOptOutNotice is written from the same value as sharingNotice.
                        fields.put("sharingOptOutNotice", d_2.a((sharingNotice ? 1 : 0), 2));
                        fields.put("targetingAdNotice", d_2.a((targetingAdNotice ? 1 : 0), 2));
                        fields.put("sensitiveDataProcessingNotice", d_2.a(sensitiveNotice, 2));
                        // Both notice fields carry the same value, derived from whether any of the
                        // twelve sensitive fields encoded a '1'.
                        fields.put("sensitiveDataLimitNotice", d_2.a(sensitiveNotice, 2));
                        fields.put("saleOptOut", d_2.a(saleOptOut, 2));
                        fields.put("sharingOptOut", d_2.a(sharingOptOut, 2));
                        fields.put("targetOptOut", d_2.a(targetOptOut, 2));
                        // personalData is placed in the map before knownChildApplicable, but the
                        // order array puts it after, between knownChildApplicable and mspaCovered.
                        fields.put("personalData", d_2.a(personalData, 2));
                        fields.put("knownChildApplicable", knownChild.toString());
                        // This put comes after knownChildApplicable, but the order array below
                        // places sensitiveDataOptOut first.
                        fields.put("sensitiveDataOptOut", sensitiveData.toString());
                        fields.put("mspaCovered", d_2.a(mspaCovered, 2));
                        fields.put("mspaOptOutMode", d_2.a(mspaOptOutMode, 2));
                        fields.put("mspaServiceProvMode", d_2.a(mspaServiceProvMode, 2));
                        // Sixteen fields are joined, the most of any layout. The extra ones are
                        // sharingOptOutNotice, the two sensitive-data notices, sharingOptOut and
                        // personalData.
                        markValueAsBase64Url = com.lansano.otpublishers.headless.gpp.a_2.a(FieldJoiner.join(fields, new String[]{"Version", "sharingNotice", "saleOptOutNotice", "sharingOptOutNotice", "targetingAdNotice", "sensitiveDataProcessingNotice", "sensitiveDataLimitNotice", "saleOptOut", "sharingOptOut", "targetOptOut", "sensitiveDataOptOut", "knownChildApplicable", "personalData", "mspaCovered", "mspaOptOutMode", "mspaServiceProvMode"}));
                        break;
                    }
                    markValueAsBase64Url = "";
                    break;
                }
                markValueAsBase64Url = "";
                break;
            }
            case 10: {
                SharedPreferences mainStorage = context.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE);
                SharedPreferences storage;
                if (StringUtils.isMultiProfileEnabled(context)) {
                    storage = new g_2(context, mainStorage, mainStorage.getString("OT_ACTIVE_PROFILE_ID", ""));
                } else {
                    storage = mainStorage;
                }
                new b_2(context);
                String serverData = storage.getString("OT_GPP_SERVER_DATA", "");
                JSONObject gppData = new JSONObject();
                try {
                    if (!a_2.k(serverData)) {
                        gppData = new JSONObject(serverData);
                    }
                } catch (JSONException e) {
                    ErrorLogger.logError("GPPStringHandlergetGppData failed :", e, "OneTrust", Log.ERROR);
                }
                if (gppData.has("categoryIds")) {
                    JSONObject categoryIds = gppData.getJSONObject("categoryIds");
                    JSONObject general = new JSONObject();
                    if (gppData.has("general") && !ErrorLogger.isEmptyObject(gppData.getJSONObject("general"))) {
                        general = gppData.getJSONObject("general");
                    }
                    if (!ErrorLogger.isEmptyObject(categoryIds)) {
                        RegulationChecker regulationChecker = new RegulationChecker(context, 8);
                        String salePI = categoryIds.optString("salePI");
                        String targetedAd = categoryIds.optString("targetedAd");
                        boolean sharingNotice = regulationChecker.hasNotice(salePI);
                        if (!sharingNotice) {
                            sharingNotice = regulationChecker.hasNotice(targetedAd);
                        }
                        boolean saleOptOutNotice = regulationChecker.hasNotice(categoryIds.optString("salePI"));
                        boolean targetingAdNotice = regulationChecker.hasNotice(categoryIds.optString("targetedAd"));
                        int saleOptOut = regulationChecker.getConsentValue(salePI);
                        int targetOptOut = regulationChecker.getConsentValue(targetedAd);
                        // knownChildSell is read without a flag check, as in type 7 and the
                        // default layout.
                        int knownChildSell = regulationChecker.getConsentValue(categoryIds.optString("knownChildSell"));
                        int race = 0;
                        int religion = 0;
                        int sexualOrientation = 0;
                        int immigration = 0;
                        int health = 0;
                        int genetic = 0;
                        int biometric = 0;
                        int geolocation = 0;
                        // Eight fields are read, but in this branch's own order, which the map
                        // puts below.
                        if (general.optBoolean("sensitiveDataProcessApplicable")) {
                            race = regulationChecker.getConsentValue(categoryIds.optString("race"));
                            religion = regulationChecker.getConsentValue(categoryIds.optString("religion"));
                            sexualOrientation = regulationChecker.getConsentValue(categoryIds.optString("sexualOrientation"));
                            immigration = regulationChecker.getConsentValue(categoryIds.optString("immigration"));
                            health = regulationChecker.getConsentValue(categoryIds.optString("health"));
                            genetic = regulationChecker.getConsentValue(categoryIds.optString("genetic"));
                            biometric = regulationChecker.getConsentValue(categoryIds.optString("biometric"));
                            geolocation = regulationChecker.getConsentValue(categoryIds.optString("geolocation"));
                        }
                        HashMap sensitiveMap = new HashMap();
                        // This layout orders sexual orientation and immigration before health,
                        // unlike the shared eight-field builder.
                        SdpMapFiller.putFour(race, sensitiveMap, "sdp1", religion, "sdp2", sexualOrientation, "sdp3", immigration, "sdp4");
                        SdpMapFiller.putFour(health, sensitiveMap, "sdp5", genetic, "sdp6", biometric, "sdp7", geolocation, "sdp8");
                        StringBuilder sensitiveData = RegulationChecker.buildEncodedString(sensitiveMap, new String[]{"sdp1", "sdp2", "sdp3", "sdp4", "sdp5", "sdp6", "sdp7", "sdp8"});
                        // Same rule as types 6 and 9: any '1' in the encoded eight-field text sets
                        // the notice to 1.
                        int sensitiveNotice = sensitiveData.toString().contains("1") ? 1 : 0;
                        boolean mspaEnabled = general.optBoolean("isMSPAEnabled");
                        int mspaCovered = mspaEnabled ? 1 : 2;
                        int mspaOptOutMode = 0;
                        int mspaServiceProvMode = 0;
                        if (mspaEnabled && !a_2.k(general.optString("mspaOptionMode"))) {
                            boolean optOut = "Opt-Out".equals(general.optString("mspaOptionMode"));
                            mspaOptOutMode = optOut ? 1 : 2;
                            mspaServiceProvMode = optOut ? 2 : 1;
                        }
                        HashMap fields = new HashMap();
                        fields.put("Version", d_2.a(1, 6));
                        fields.put("sharingNotice", d_2.a((sharingNotice ? 1 : 0), 2));
                        fields.put("saleOptOutNotice", d_2.a((saleOptOutNotice ? 1 : 0), 2));
                        fields.put("targetingAdNotice", d_2.a((targetingAdNotice ? 1 : 0), 2));
                        // This layout has a processing notice but no limit notice, and it places
                        // the notice before the opt-outs in the order array.
                        fields.put("sensitiveDataProcessingNotice", d_2.a(sensitiveNotice, 2));
                        fields.put("saleOptOut", d_2.a(saleOptOut, 2));
                        fields.put("targetOptOut", d_2.a(targetOptOut, 2));
                        fields.put("sensitiveDataOptOut", sensitiveData.toString());
                        fields.put("knownChildApplicable", d_2.a(knownChildSell, 2));
                        fields.put("mspaCovered", d_2.a(mspaCovered, 2));
                        fields.put("mspaOptOutMode", d_2.a(mspaOptOutMode, 2));
                        fields.put("mspaServiceProvMode", d_2.a(mspaServiceProvMode, 2));
                        // Twelve fields are joined: the default layout's eleven plus
                        // sensitiveDataProcessingNotice after targetingAdNotice.
                        markValueAsBase64Url = com.lansano.otpublishers.headless.gpp.a_2.a(FieldJoiner.join(fields, new String[]{"Version", "sharingNotice", "saleOptOutNotice", "targetingAdNotice", "sensitiveDataProcessingNotice", "saleOptOut", "targetOptOut", "sensitiveDataOptOut", "knownChildApplicable", "mspaCovered", "mspaOptOutMode", "mspaServiceProvMode"}));
                        break;
                    }
                    markValueAsBase64Url = "";
                    break;
                }
                markValueAsBase64Url = "";
                break;
            }
            default: {
                SharedPreferences mainStorage = context.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE);
                SharedPreferences storage;
                if (StringUtils.isMultiProfileEnabled(context)) {
                    storage = new g_2(context, mainStorage, mainStorage.getString("OT_ACTIVE_PROFILE_ID", ""));
                } else {
                    storage = mainStorage;
                }
                new b_2(context);
                String serverData = storage.getString("OT_GPP_SERVER_DATA", "");
                JSONObject gppData = new JSONObject();
                try {
                    if (!a_2.k(serverData)) {
                        gppData = new JSONObject(serverData);
                    }
                } catch (JSONException e) {
                    ErrorLogger.logError("GPPStringHandlergetGppData failed :", e, "OneTrust", Log.ERROR);
                }
                if (gppData.has("categoryIds")) {
                    JSONObject categoryIds = gppData.getJSONObject("categoryIds");
                    JSONObject general = new JSONObject();
                    if (gppData.has("general") && !ErrorLogger.isEmptyObject(gppData.getJSONObject("general"))) {
                        general = gppData.getJSONObject("general");
                    }
                    if (!ErrorLogger.isEmptyObject(categoryIds)) {
                        // Type 1, type 2 and any other type outside 6 to 10 build this layout.
                        RegulationChecker regulationChecker = new RegulationChecker(context, 8);
                        String salePI = categoryIds.optString("salePI");
                        String targetedAd = categoryIds.optString("targetedAd");
                        boolean sharingNotice = regulationChecker.hasNotice(salePI);
                        if (!sharingNotice) {
                            sharingNotice = regulationChecker.hasNotice(targetedAd);
                        }
                        boolean saleOptOutNotice = regulationChecker.hasNotice(categoryIds.optString("salePI"));
                        boolean targetingAdNotice = regulationChecker.hasNotice(categoryIds.optString("targetedAd"));
                        int saleOptOut = regulationChecker.getConsentValue(salePI);
                        int targetOptOut = regulationChecker.getConsentValue(targetedAd);
                        int knownChildSell = regulationChecker.getConsentValue(categoryIds.optString("knownChildSell"));
                        // The default layout shares the eight-field sensitive builder with type 8.
                        // It differs from type 8 only in carrying a single unconditional
                        // known-child value.
                        StringBuilder buildSensitiveData = buildSensitiveData(general, categoryIds, regulationChecker);
                        boolean mspaEnabled = general.optBoolean("isMSPAEnabled");
                        int mspaCovered = mspaEnabled ? 1 : 2;
                        int mspaOptOutMode = 0;
                        int mspaServiceProvMode = 0;
                        if (mspaEnabled && !a_2.k(general.optString("mspaOptionMode"))) {
                            boolean optOut = "Opt-Out".equals(general.optString("mspaOptionMode"));
                            mspaOptOutMode = optOut ? 1 : 2;
                            mspaServiceProvMode = optOut ? 2 : 1;
                        }
                        HashMap fields = new HashMap();
                        fields.put("Version", d_2.a(1, 6));
                        fields.put("sharingNotice", d_2.a((sharingNotice ? 1 : 0), 2));
                        fields.put("saleOptOutNotice", d_2.a((saleOptOutNotice ? 1 : 0), 2));
                        fields.put("targetingAdNotice", d_2.a((targetingAdNotice ? 1 : 0), 2));
                        fields.put("saleOptOut", d_2.a(saleOptOut, 2));
                        fields.put("targetOptOut", d_2.a(targetOptOut, 2));
                        fields.put("sensitiveDataOptOut", buildSensitiveData.toString());
                        fields.put("knownChildApplicable", d_2.a(knownChildSell, 2));
                        fields.put("mspaCovered", d_2.a(mspaCovered, 2));
                        fields.put("mspaOptOutMode", d_2.a(mspaOptOutMode, 2));
                        fields.put("mspaServiceProvMode", d_2.a(mspaServiceProvMode, 2));
                        // The field order array is identical to those of types 7 and 8.
                        markValueAsBase64Url = com.lansano.otpublishers.headless.gpp.a_2.a(FieldJoiner.join(fields, new String[]{"Version", "sharingNotice", "saleOptOutNotice", "targetingAdNotice", "saleOptOut", "targetOptOut", "sensitiveDataOptOut", "knownChildApplicable", "mspaCovered", "mspaOptOutMode", "mspaServiceProvMode"}));
                        break;
                    }
                    markValueAsBase64Url = "";
                    break;
                }
                markValueAsBase64Url = "";
                break;
            }
        }
        // "" from any branch means the server data lacked a non-empty categoryIds object.
        return markValueAsBase64Url;
    }

    /**
     * A plain file occupying the directory's name is deleted first so mkdirs can create the
     * directory. The results of delete and mkdirs are not checked, so the returned directory may
     * still not exist.
     */
    public File getNetworkCacheDir() {
        // The directory sits inside the app's cache dir, which Android may clear. The method is
        // called again on every write, so the directory is recreated when needed.
        File file = new File(this.context.getCacheDir(), "lottie_network_cache");
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            // mkdirs also creates any parents that are absent.
            file.mkdirs();
        }
        return file;
    }

    /**
     * Always writes under the temp extension and overwrites any file of that name. This method
     * closes inputStream in every case, so callers must not reuse it. On a read or write failure,
     * the partly written file is left in place.
     */
    public File writeCacheFile(String key, InputStream inputStream, AnimationFileType animationFileType) throws IOException {
        // isTemp is fixed at true here, so written files always carry the temp extension.
        // buildCacheFileName with isTemp false gives the other name for the same key.
        String cacheFileName = buildCacheFileName(key, animationFileType, true);
        // The directory check and creation run before the file is opened. A cleared cache dir is
        // therefore rebuilt on each write.
        File file = new File(getNetworkCacheDir(), cacheFileName);
        try {
            // FileOutputStream truncates an existing file of the same name. If it cannot open the
            // file, the outer finally still closes inputStream before the IOException propagates.
            OutputStream outputStream = new FileOutputStream(file);
            try {
                // Data is copied in chunks of at most 1024 bytes, so the whole stream is never
                // held in memory.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    // read returns -1 only at end of stream. A return of 0 just loops again.
                    if (read == -1) {
                        break;
                    }
                    // Only the bytes actually read are written, so the final, shorter chunk is not
                    // padded with stale buffer contents.
                    outputStream.write(buffer, 0, read);
                }
                outputStream.flush();
            } finally {
                // Closing the output sits in its own finally so the input stream is still closed
                // if this close throws.
                outputStream.close();
            }
        } finally {
            // inputStream is closed after outputStream, on success and on any exception thrown by
            // the copy or the output close.
            inputStream.close();
        }
        // The returned file is the temp-named file just written. Its length equals the total
        // number of bytes read from the stream.
        return file;
    }
}
