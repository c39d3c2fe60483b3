/*
 * Keeps one public object in `value` whose meaning is set by the integer `type` chosen in the
 * constructor, and each method casts `value` to the class it needs. Calling a method on a holder
 * built for another type therefore fails with a ClassCastException. The roles cover Crashlytics
 * settings caching and parsing, forwarding analytics events as breadcrumbs, continuing a reCAPTCHA
 * call that fails open, UPC-A barcode encoding, Reed-Solomon error correction and reading UI theme
 * JSON. Static helpers at the end turn JSON objects into style objects, copying only the keys that
 * are present.
 */
package app.sdk.misc;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import io.flutter.embedding.engine.FlutterJNI;

import java.io.File;
import java.io.FileInputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.AbstractMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONException;
import org.json.JSONObject;

import up.n1_2;

// Holds one object whose meaning depends on the type code passed to the constructor.
public class TypedHolder implements Continuation, ag.b_2, bg.b_2, ag.a_2, qi.o_2, n1_2 {
    /**
     * Within this class only toString reads this, and only to treat 5 as a URL value.
     */
    public int type;
    /**
     * Each method casts this to its own expected class, so the holder must come from the
     * constructor that stores that class.
     */
    public Object value;

    public TypedHolder(TimeUnit timeUnit) {
        type = 18;

        // Rejects a null unit before the channel is built, so a null never reaches vv.i_2.
        Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");

        value = new vv.i_2(uv.d_2.h, timeUnit);
    }

    public TypedHolder(vv.i_2 channel) {
        type = 18;
        value = channel;
    }

    /**
     * Type 12 keeps only a weak reference to the context, so the holder does not keep it alive.
     * Any other type loads a stored JSON configuration instead.
     */
    public TypedHolder(Context context, int type) throws JSONException {
        this.type = type;

        switch (type) {
            case 12:
                Intrinsics.checkNotNullParameter(context, "context");
                value = new WeakReference<>(context);
                break;
            default:
                // Starts as an empty object, so when the check below breaks out, the holder still
                // has a JSONObject and getUiConfigJson simply returns null.
                value = new JSONObject();
                SharedPreferences preferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preference" + "OT_SDK_APP_CONFIGURATION", Context.MODE_PRIVATE);
                // A missing key gives the empty string.
                String otSdkConfigParams = preferences.getString("OTT_UX_PARAMS_JSON", "");

                if (com.lansano.otpublishers.headless.Internal.a_2.k(otSdkConfigParams)) {
                    break;
                }

                // Stored text that is not valid JSON throws JSONException out of the constructor.
                value = new JSONObject(otSdkConfigParams);
        }
    }

    /**
     * Stores any object under any code. For example, RecaptchaTokenFetcher builds (this, 0) so
     * that then() can cast `value` back to the fetcher.
     */
    public TypedHolder(Object obj, int type) {
        this.type = type;
        value = obj;
    }

    /**
     * Codes not listed leave `value` null. For example, TypedHolder(16) holds the AtomicLong that
     * d() increments, and 18 matches the TimeUnit constructor called with MINUTES.
     */
    public TypedHolder(int type) {
        this.type = type;

        switch (type) {
            case 8:
                value = new ej.i_2(0);
                break;
            case 9:
                value = kj.a_2.e;
                break;
            case 11:
                value = new r0.f_2();
                break;
            case 16:
                value = new AtomicLong();
                break;
            case 17:
                value = new AtomicInteger();
                break;
            case 18:
                value = new vv.i_2(uv.d_2.h, TimeUnit.MINUTES);
                break;
        }
    }

    public TypedHolder(hg.b_2 fileStore) {
        type = 3;

        // The settings cache file lives in fileStore.b and is read back by readCachedSettings.
        value = new File(fileStore.b, "com.crashlytics.settings.json");
    }

    public TypedHolder(ap.a_2 messenger) {
        type = 14;

        // Type 14 holds an lp.b_2 built on the messenger under the name "flutter/system".
        value = new lp.b_2<>(messenger, "flutter/system", ne.p0_2.x, null);
    }

    /**
     * Setting a new handler redirects every later event passed to g.
     */
    @Override
    public final void f(bg.a_2 handler) {
        // Replaces whatever `value` held, so this only fits a holder used for breadcrumbs.
        value = handler;
        boolean isLoggable = Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
        if (isLoggable) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    @Override
    public final void g(Bundle bundle, String name) {
        // A null handler means events are dropped with no log.
        bg.a_2 handler = (bg.a_2) value;
        if (handler != null) {
            try {
                // For example, the name "x" with a bundle {a=1} is sent as
                // $A$:{"name":"x","parameters":{"a":1}}. A serialization failure is logged and the
                // event is skipped.
                handler.a("$A$:" + bundleToEventJson(bundle, name));
            } catch (JSONException e) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    @Override
    public final void h(Bundle bundle) {
        ((pf.a_2)value).b("clx", "_ae", bundle);
    }

    public final boolean isEmoji(int codePoint) {
        return ((FlutterJNI)value).isCodePointEmoji(codePoint);
    }

    public final boolean isVariantSelector(int codePoint) {
        return ((FlutterJNI)value).isCodePointVariantSelector(codePoint);
    }

    @Override
    public final String toString() {
        // Only type 5 prints the held URL. Every other type uses Object.toString.
        switch (type) {
            case 5:
                return ((URL)value).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Returns null when the file is absent or when reading or parsing throws, which is logged.
     */
    public final JSONObject readCachedSettings() {
        FileInputStream fileInputStream = null;

        try {
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
            }

            // Stays null when the file does not exist, and that null is what gets returned.
            JSONObject settings = null;

            File settingsFile = (File)value;

            if (settingsFile.exists()) {
                fileInputStream = new FileInputStream((File)value);

                String settingsJson = cg.g_2.l(fileInputStream);
                // Text that is not valid JSON falls to the catch below and yields null.
                settings = new JSONObject(settingsJson);

                return settings;
            } else if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
            }

            return settings;
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
        } finally {
            // Runs on every path, including when the stream is still null because the file did not
            // exist.
            cg.g_2.a(fileInputStream, "Error while closing settings cache file.");
        }

        return null;
    }

    public final jg.c_2 parseSettings(JSONObject json) throws JSONException {
        jg.g_2 transform;
        // A missing or non-numeric settings_version throws JSONException to the caller.
        int version = json.getInt("settings_version");

        // Only version 3 uses jg.k_2. For example, version 2 logs an error and falls back to
        // jg.a_2.
        if (version != 3) {
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + version + ". Using default settings values.", null);

            transform = new jg.a_2();
        } else {
            transform = new jg.k_2();
        }

        return transform.a((me.d_2)value, json);
    }

    @Override
    public final Object then(Task task) {
        Task next;
        // `value` is the fetcher stored by RecaptchaTokenFetcher.fetchToken.
        RecaptchaTokenFetcher recaptchaTokenFetcher = (RecaptchaTokenFetcher)value;

        // A failed token request still continues the wrapped call, with "NO_RECAPTCHA" as the
        // token. The returned Task is chained by continueWithTask.
        if (!task.isSuccessful()) {
            Exception exception = task.getException();
            com.google.android.gms.common.internal.p_2.i(exception);
            Log.e("RecaptchaCallWrapper", "Failed to get Recaptcha token, error - " + exception.getMessage() + "\n\n Failing open with a fake token.");

            next = recaptchaTokenFetcher.requestRecaptchaTask("NO_RECAPTCHA");
        } else {
            next = recaptchaTokenFetcher.requestRecaptchaTask((String)task.getResult());
        }

        return next;
    }

    /**
     * Needs a type 16 holder, whose AtomicLong counts each call.
     */
    @Override
    public final void d() {
        ((AtomicLong)value).getAndAdd(1);
    }

    @Override
    public final xi.b_2 e(String source, qi.a_2 format, int width, int height, AbstractMap map) {
        // Any format other than UPC_A throws, naming that format. Encoding is delegated to the
        // ej.i_2 held by a type 8 holder.
        if (format == qi.a_2.UPC_A) {
            // UPC-A is written as EAN-13 with a leading zero
            return ((ej.i_2)value).e(a.c_2.m("0", source), qi.a_2.EAN_13, width, height, map);
        } else {
            throw new IllegalArgumentException("Can only encode UPC-A, but got " + format);
        }
    }

    /**
     * Returns null when the UIConfig key is absent. It needs a JSONObject `value`, so a type 12
     * holder fails the cast.
     */
    public final JSONObject getUiConfigJson() throws JSONException {
        return ((JSONObject)value).has("UIConfig") ? ((JSONObject)value).getJSONObject("UIConfig") : null;
    }

    public final v1.d_2 parseGlobalTheme() throws JSONException {
        JSONObject uiConfig = getUiConfigJson();

        JSONObject globalThemeJson = uiConfig != null && uiConfig.has("globalTheme") ? uiConfig.getJSONObject("globalTheme") : null;

        // Returns null when UIConfig or its globalTheme is missing. Fields whose keys are absent
        // keep what v1.d_2(6) set.
        if (globalThemeJson == null) {
            return null;
        }
        v1.d_2 theme = new v1.d_2(6);

        if (globalThemeJson.has("shouldShowlinkUnderline")) {
            theme.b = globalThemeJson.getBoolean("shouldShowlinkUnderline");
        }

        if (globalThemeJson.has("linkColor")) {
            theme.c = globalThemeJson.getString("linkColor");
        }

        return theme;
    }

    // Reed-Solomon error correction in place; returns the number of corrected symbols.
    public final int correctErrors(int[] received, int ecCodewords) throws ReedSolomonException {
        // Stays true only if every syndrome is zero.
        boolean noError = true;
        int[] syndromeCoefficients = new int[ecCodewords];

        // `value` must be the yi.a_2 field used for all arithmetic below.
        yi.b_2 newReceived = new yi.b_2((yi.a_2)value, received);

        for (int index = 0; index < ecCodewords; index++) {
            yi.a_2 field = (yi.a_2)value;

            // Evaluates the received polynomial at table entry a[g + index], one point per check
            // symbol.
            int syndrome = newReceived.b(field.a[field.g + index]);

            // Stores syndromes highest degree first. For example, with ecCodewords = 4, index 0
            // goes to slot 3.
            syndromeCoefficients[ecCodewords - 1 - index] = syndrome;

            if (syndrome != 0) {
                noError = false;
            }
        }

        // No nonzero syndrome means nothing to correct, and `received` is left untouched.
        if (noError) {
            return 0;
        }

        yi.b_2 newSyndrome = new yi.b_2((yi.a_2)value, syndromeCoefficients);
        yi.b_2 sigma = ((yi.a_2)value).a(ecCodewords, 1);

        // Swaps so that sigma has at least the degree of newSyndrome, because the inner loop
        // divides sigma by newSyndrome.
        if (sigma.b.length - 1 < newSyndrome.b.length - 1) {
            yi.b_2 temp = sigma;

            sigma = newSyndrome;
            newSyndrome = temp;
        }

        yi.a_2 field = (yi.a_2)value;
        // These two locators advance with the remainders each round and are combined with the
        // quotient at nextLocator.
        yi.b_2 previousLocator = field.c;
        yi.b_2 locator = field.d;

        // Euclidean algorithm: newSyndrome is the current remainder, sigma the previous one
        while (true) {
            int degree = newSyndrome.b.length - 1;

            // Keeps dividing while twice the remainder degree is at least ecCodewords. For
            // example, with ecCodewords = 4 it stops once the degree drops to 1.
            if (degree * 2 >= ecCodewords) {
                if (!newSyndrome.d()) {
                    yi.b_2 quotient = field.c;
                    int[] divisorCoefficients = newSyndrome.b;
                    // The inverse of the divisor's leading coefficient is computed once and reused
                    // for every scale.
                    int inverseLeading = field.b(newSyndrome.c(divisorCoefficients.length - 1));

                    while (true) {
                        int[] remainderCoefficients = sigma.b;

                        if (remainderCoefficients.length - 1 < divisorCoefficients.length - 1 || sigma.d()) {
                            break;
                        }

                        // The degree gap, used to shift the divisor under sigma's leading term.
                        int length = remainderCoefficients.length - 1 - (divisorCoefficients.length - 1);

                        int scale = field.c(sigma.c(remainderCoefficients.length - 1), inverseLeading);

                        quotient = quotient.a(field.a(length, scale));
                        // Each pass removes sigma's leading term, so its degree falls until it is
                        // below the divisor's or sigma is zero.
                        sigma = sigma.a(newSyndrome.g(length, scale));
                    }

                    yi.b_2 nextLocator = quotient.f(locator).a(previousLocator);

                    // The remainder must end below the divisor's degree. Otherwise the division
                    // did not converge.
                    if (sigma.b.length - 1 >= divisorCoefficients.length - 1) {
                        throw new IllegalStateException("Division algorithm failed to reduce polynomial? r: " + sigma + ", rLast: " + newSyndrome);
                    }

                    // Shifts the pairs: the old divisor becomes the dividend, the remainder
                    // becomes the next divisor, and the locators move along the same way.
                    yi.b_2 remainder = sigma;
                    sigma = newSyndrome;
                    previousLocator = locator;
                    newSyndrome = remainder;
                    locator = nextLocator;

                } else {
                    throw new ReedSolomonException("r_{i-1} was zero");
                }
            } else {
                // The locator's constant term. Zero cannot be inverted, so that case throws below.
                int locatorAtZero = locator.c(0);

                if (locatorAtZero != 0) {
                    int inverse = field.b(locatorAtZero);

                    // Locator and evaluator are given the same inverse so they stay consistent
                    // with each other.
                    yi.b_2 errorLocator = locator.e(inverse);
                    yi.b_2 errorEvaluator = newSyndrome.e(inverse);

                    int[] errorLocations;

                    // A degree-1 locator takes its single location directly from coefficient 1,
                    // skipping the search.
                    if (errorLocator.b.length - 1 != 1) {
                        errorLocations = new int[errorLocator.b.length - 1];

                        int found = 0;
                        // Tries every nonzero field element as a root, since b(x) evaluates the
                        // polynomial as it did for the syndromes. It stores the root's inverse and
                        // stops once the root count reaches the degree.
                        for (int candidate = 1; candidate < field.e && found < errorLocator.b.length - 1; candidate++) {
                            if (errorLocator.b(candidate) == 0) {
                                errorLocations[found] = field.b(candidate);
                                found++;
                            }
                        }

                        // Fewer roots than the degree means the errors cannot be corrected.
                        if (found != errorLocator.b.length - 1) {
                            throw new ReedSolomonException("Error locator degree does not match number of roots");
                        }
                    } else {
                        errorLocations = new int[]{errorLocator.c(1)};
                    }

                    int[] errorMagnitudes = new int[errorLocations.length];

                    for (int i = 0; i < errorMagnitudes.length; i++) {
                        int inverseLocation = field.b(errorLocations[i]);

                        int denominator = 1;

                        for (int j = 0; j < errorMagnitudes.length; j++) {
                            if (i != j) {
                                int product = field.c(errorLocations[j], inverseLocation);

                                // The conditional equals product ^ 1, so 6 becomes 7 and 7 becomes
                                // 6.
                                denominator = field.c(denominator, (product & 1) == 0 ? product | 1 : product & -2);
                            }
                        }

                        // The magnitude is the evaluator at the inverse location divided by the
                        // product of denominators.
                        errorMagnitudes[i] = field.c(errorEvaluator.b(inverseLocation), field.b(denominator));

                        // A nonzero field.g adds one more factor of the inverse location.
                        errorMagnitudes[i] = field.g != 0 ? field.c(errorMagnitudes[i], inverseLocation) : errorMagnitudes[i];
                    }

                    for (int k = 0; k < errorLocations.length; k++) {
                        int lastIndex = received.length - 1;

                        // Location 0 has no entry in the log table.
                        if (errorLocations[k] == 0) {
                            throw new IllegalArgumentException();
                        }

                        int logValue = field.b[errorLocations[k]];
                        // Counts back from the end. For example, with 10 symbols and a log of 3,
                        // the error is at index 6.
                        int position = lastIndex - logValue;

                        // A log above lastIndex points outside the message.
                        if (position < 0) {
                            throw new ReedSolomonException("Bad error location");
                        }

                        // Corrects the caller's array in place.
                        received[position] = errorMagnitudes[k] ^ received[position];
                    }

                    return errorLocations.length;
                }

                throw new ReedSolomonException("sigmaTilde(0) was zero");
            }
        }
    }

    public static String bundleToEventJson(Bundle bundle, String name) throws JSONException {
        JSONObject event = new JSONObject();
        JSONObject parameters = new JSONObject();
        // Each bundle value goes under "parameters" by its key. Values JSONObject rejects throw
        // JSONException.
        for (String key : bundle.keySet()) {
            parameters.put(key, bundle.get(key));
        }
        event.put("name", name);
        event.put("parameters", parameters);
        return event.toString();
    }

    public static boolean isKeypadKey(int code) {
        // Accepts digits 0 to 9, '#' and '*'. For example, 'A' gives false.
        return ('0' <= code && code <= '9') || code == '#' || code == '*';
    }

    /**
     * The font is read from the same object. Other fields are copied only when their key is
     * present and otherwise keep their constructed values.
     */
    public static com.lansano.otpublishers.headless.UI.UIProperty.a_2 parseUiProperty(JSONObject json) throws JSONException {
        com.lansano.otpublishers.headless.UI.UIProperty.a_2 property = new com.lansano.otpublishers.headless.UI.UIProperty.a_2();
        property.a = parseFontStyle(json);
        if (json.has("backgroundColor")) {
            property.b = json.getString("backgroundColor");
        }
        if (json.has("textColor")) {
            property.c = json.getString("textColor");
        }
        if (json.has("borderColor")) {
            property.d = json.getString("borderColor");
        }
        if (json.has("borderWidth")) {
            property.e = json.getString("borderWidth");
        }
        if (json.has("borderRadius")) {
            property.f = json.getString("borderRadius");
        }
        return property;
    }

    public static mc.o_2 parseFontStyle(JSONObject json) throws JSONException {
        mc.o_2 font = new mc.o_2();
        if (json.has("fontName")) {
            font.c = json.getString("fontName");
        }
        if (json.has("fontSize")) {
            font.d = json.getString("fontSize");
        }
        if (json.has("fontTextStyle")) {
            // Read as an int, so a non-numeric value throws JSONException.
            font.b = json.getInt("fontTextStyle");
        }
        if (json.has("typeFaceKey")) {
            font.e = json.getString("typeFaceKey");
        }
        return font;
    }

    public static c5.g_2 parseTextConfig(JSONObject json) throws JSONException {
        c5.g_2 config = new c5.g_2(12);
        config.b = parseTextStyle(json);
        return config;
    }

    /**
     * Colors and border values are copied only when present. typeFaceKey is written into the font
     * nested in theme.v, which must already be an r0.f_2 whose g is an mc.o_2.
     */
    public static g9.t_2 parseSearchBarTheme(JSONObject json) throws JSONException {
        g9.t_2 theme = new g9.t_2(3);
        if (json.has("backgroundColor")) {
            theme.a = json.getString("backgroundColor");
        }
        if (json.has("textColor")) {
            theme.b = json.getString("textColor");
        }
        if (json.has("placeholderTextColor")) {
            theme.c = json.getString("placeholderTextColor");
        }
        if (json.has("iconColor")) {
            theme.d = json.getString("iconColor");
        }
        if (json.has("clearButtonColor")) {
            theme.r = json.getString("clearButtonColor");
        }
        if (json.has("borderColor")) {
            theme.e = json.getString("borderColor");
        }
        if (json.has("borderWidth")) {
            theme.s = json.getString("borderWidth");
        }
        if (json.has("borderRadius")) {
            theme.t = json.getString("borderRadius");
        }
        if (json.has("typeFaceKey")) {
            ((mc.o_2) ((r0.f_2) theme.v).g).e = json.getString("typeFaceKey");
        }
        return theme;
    }

    public static r0.f_2 parseTextStyle(JSONObject json) throws JSONException {
        r0.f_2 style = new r0.f_2();
        // Shares parseFontStyle with parseUiProperty, so the font keys read are the same.
        style.g = parseFontStyle(json);
        if (json.has("textAlignment")) {
            style.b = json.getString("textAlignment");
        }
        if (json.has("textColor")) {
            style.c = json.getString("textColor");
        }
        return style;
    }
}
