/*
 * Holds three untyped slots (primary, secondary, tertiary) and a variant tag, and each constructor
 * fills the slots with different objects, so the methods fall into groups. Each group casts the
 * slots back to the types its own constructor stored. The groups cover:<br>• bit-level barcode
 * work: a mode-switching field decoder over a BitArray, module reading from a Data Matrix mapping
 * matrix, and ECI-aware byte-to-text collection;<br>• choosing media extractors by sniffing, plus
 * seek, release and position calls for two extractor families;<br>• reflective method and field
 * access;<br>• consent-vendor preference updates and a header bit-string builder;<br>• fetching a
 * remote config with optional file caching;<br>• extracting split native libraries from a
 * zip.<br>Calling a method on an instance built by another constructor fails with a cast or null
 * error, because the slots hold other types.
 */
package app.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;

import androidx.media3.exoplayer.source.UnrecognizedInputFormatException;

import com.google.android.play.core.internal.zzbx;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;

import app.animation.ConfigParser;
import app.settings.FeatureFlagsConfiguration;
import app.animation.FetchResult;
import app.oblanex.StringUtils;
import app.barcode.BitArray;
import app.barcode.BitMatrix;
import app.barcode.CharacterSetEci;
import app.bitmap.BitmapResources;
import app.collection.Pair;
import app.common.DecodeStep;
import app.consent.MediaUtils;
import app.consent2.ErrorLogger;
import app.consent2.OtConsentManager;
import app.datamatrix.SymbolVersion;
import app.filetype.AnimationFileType;
import app.gif.GifResource;
import app.logging.TraceLog;
import app.options.TransformOptions;
import app.player.Notifier;
import app.pool.BitmapPool;
import app.resource.Resource;
import app.rss.DecodeState;
import app.rss.DecodedChar;
import app.rss.DecodedNumeric;
import app.rss.DecodedString;
import app.rss.ValueTable;
import app.settings.AppSettings;
import app.splitcompat.ExtractionEntry;
import app.splitcompat.LibraryCollector;
import app.splitcompat.LibraryExtractor;
import app.splitcompat.SplitInfo;
import app.splitcompat.SplitScanner;
import app.text.BuilderUtils;
import app.transcode.ResourceTransformer;
import app.util.DebugLogger;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DispatchHelper implements androidx.media3.exoplayer.source.l_2, ResourceTransformer, Notifier, LibraryCollector, LibraryExtractor {
    /**
     * The constructor decides what this holds. Examples: the BitArray for field decoding, the
     * pending-bytes StringBuilder for ECI text, the mapping BitMatrix for module reading, the
     * shared Pair for setPayload, the target object for reflective field access, or the label text
     * after loadGeneralVendorLabels.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;
    /**
     * Set once by every constructor. D, E, i and n use it to pick the extractor family: 0 selects
     * one, any other value selects the other. toString returns collected text only when the tag is
     * 11.
     */
    public final int variant;

    /**
     * Stores the variant and all three slots exactly as given, with no checks. The caller must
     * therefore pass the types that the methods for that variant cast to, such as an extractor
     * factory in primary for t.
     */
    public DispatchHelper(int i2, Object obj, Object obj2, Object obj3) {
        variant = i2;
        primary = obj;
        secondary = obj2;
        tertiary = obj3;
    }

    /**
     * Concatenates the map's values in the order of keys. A missing key is logged and skipped, so
     * the result just gets shorter instead of failing. Example: map {A:"01", B:"1"} with keys [A,
     * C, B] logs C and returns "011". Values are cast to String, so a non-String value throws
     * ClassCastException.
     */
    public static String joinMappedFields(HashMap map, String[] keys) {
        StringBuilder sb = new StringBuilder();
        for (String str : keys) {
            if (map.containsKey(str)) {
                sb.append((String) map.get(str));
            } else {
                DebugLogger.logOtMessage("encodeToBitString: field not found ", 6, str, "GPPHeader");
            }
        }
        return sb.toString();
    }

    /**
     * Sets every eligible stored vendor's consent to z and either logs the result (z2 true) or
     * writes it back to preferences (z2 false). The stored vendors come from vendorStore.a().
     * Nothing changes unless vendors exist and the toggle flag is stored as true. JSONException
     * can still escape from names.getString or vendorStore.a().
     */
    public static void saveGeneralVendors(boolean z, boolean z2, com.lansano.otpublishers.headless.Internal.Preferences.f_2 preferencesHolder)
            throws JSONException {
        boolean hasVendors = preferencesHolder.b.c();
        com.lansano.otpublishers.headless.Internal.Preferences.b_2 vendorStore = preferencesHolder.b;
        SharedPreferences preferences = vendorStore.a.b();
        boolean toggleConfigured = preferences.getBoolean("OT_GENERAL_VENDORS_TOGGLE_CONFIGURED", false);
        String message;
        // Both conditions are needed before consents are rewritten. The else branch separates the
        // two failures: toggle configured but no vendors gets a debug log, and toggle not
        // configured gets an info log.
        if (hasVendors && toggleConfigured) {
            JSONObject allSdkVendorsJson = vendorStore.a();
            new JSONObject();
            JSONArray names = allSdkVendorsJson.names();
            // A vendor object with no names becomes null. When z2 is false, the method then
            // returns before persisting or logging anything.
            if (ErrorLogger.isNullOrEmpty(names)) {
                allSdkVendorsJson = null;
            } else {
                for (int i2 = 0; i2 < names.length(); i2++) {
                    String string = names.getString(i2);
                    StringBuilder sb;
                    if (allSdkVendorsJson.has(string)) {
                        try {
                            JSONObject jSONObject = allSdkVendorsJson.getJSONObject(string);
                            // -1 means the vendor has no consent entry, and 2 is left untouched.
                            // Any other value is replaced by the string "1" when z is true or "0"
                            // when it is false. Example: {"consent":0} with z true becomes
                            // {"consent":"1"}.
                            int optInt = jSONObject.optInt("consent", -1);
                            if (-1 != optInt && 2 != optInt) {
                                jSONObject.put("consent", String.valueOf(z ? 1 : 0));
                                OTLogger.b(Log.INFO, "GeneralVendors", "Consent updated for Vendor: " + string + " as " + z);
                            }
                            // Skips the shared error log below. Only a JSONException or a vendor
                            // id missing from the object reaches it, and the loop then moves on to
                            // the next name.
                            continue;
                        } catch (JSONException e2) {
                            sb = new StringBuilder("error while updating Vendor status:");
                            sb.append(e2);
                        }
                    } else {
                        sb = MediaUtils.buildConcatBuilder("Given Vendor ID ", string,
                                " does not match with any existing vendors. Please check and pass the correct Vendor ID");
                    }
                    OTLogger.b(Log.ERROR, "GeneralVendors", sb.toString());
                }
            }
            // With z2 set, the updated vendors are only logged, including a null object, and
            // nothing is written to preferences.
            if (z2) {
                OTLogger.b(Log.INFO, "GeneralVendors", "General Vendors saved as :" + allSdkVendorsJson);
                return;
            }
            if (allSdkVendorsJson == null) {
                return;
            }
            String jSONObject2 = allSdkVendorsJson.toString();
            // Persists the whole updated vendor object as one JSON string under
            // OT_GENERAL_VENDORS.
            AppSettings.putString(vendorStore.a, "OT_GENERAL_VENDORS", jSONObject2);
            message = "General Vendors saved as :" + allSdkVendorsJson;
        } else {
            if (toggleConfigured) {
                OTLogger.b(Log.DEBUG, "GeneralVendors", "General Vendors consent not saved : No Vendors configured");
                return;
            }
            message = "General Vendors consent not saved : Vendor Opt-out disabled from admin settings";
        }
        OTLogger.b(Log.INFO, "GeneralVendors", message);
    }

    /**
     * Reads i3 bits starting at index i2, most significant bit first. Example: with bits 1,0,1,1
     * at positions i2..i2+3 and i3 = 4, steps 0, 2 and 3 set 1<<3, 1<<1 and 1<<0, giving 11.
     * Callers must check that i2 + i3 fits within the array, and i3 must stay below 32 for the int
     * result.
     */
    public static int readBits(int i2, int i3, BitArray bitArray) {
        int i4 = 0;
        for (int i5 = 0; i5 < i3; i5++) {
            if (bitArray.get(i2 + i5)) {
                i4 |= 1 << (i3 - i5) - 1;
            }
        }
        return i4;
    }

    /**
     * Returns the error body line by line, with a '\n' after every line including the last.
     * getResponseCode is called first so the response has been received before getErrorStream is
     * read. A failure while closing the reader is swallowed, so it cannot replace the text or an
     * exception already in flight.
     */
    public static String readErrorStream(HttpURLConnection httpURLConnection) throws IOException {
        httpURLConnection.getResponseCode();
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getErrorStream()));
        StringBuilder sb = new StringBuilder();
        try {
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
                sb.append('\n');
            }
        } finally {
            try {
                bufferedReader.close();
            } catch (Exception unused) {
            }
        }
        return sb.toString();
    }

    /**
     * Finds a public method callable through a public class. If cls itself is not public (modifier
     * bit 1 is public), the search moves to its superclass. The result is null when the hierarchy
     * runs out (the superclass of Object is null), when getMethod finds nothing, or when the
     * method found is not public.
     */
    public static Method findPublicMethod(Class cls, String str, Class[] clsArr) {
        if (cls == null) {
            return null;
        }
        try {
            if ((cls.getModifiers() & 1) == 0) {
                return findPublicMethod(cls.getSuperclass(), str, clsArr);
            }
            Method method = cls.getMethod(str, clsArr);
            if ((method.getModifiers() & 1) == 0) {
                return null;
            }
            return method;
        } catch (NoSuchMethodException unused) {
            return null;
        }
    }

    /**
     * Checks the five-bit pattern 0,0,1,0,0 at i2. decodeSegment uses it to switch between the
     * alpha and ISO/IEC 646 modes. At least one bit must remain, and bits past the end of the
     * array are not checked. Example: size 100 and i2 = 97 checks only 97 (clear), 98 (clear) and
     * 99 (set), then returns true.
     */
    public final boolean checkFinderPattern(int i2) {
        if (i2 + 1 > ((BitArray) this.primary).size) {
            return false;
        }
        for (int i3 = 0; i3 < 5 && i3 + i2 < ((BitArray) this.primary).size; i3++) {
            if (i3 == 2) {
                if (!((BitArray) this.primary).get(i2 + 2)) {
                    return false;
                }
            } else if (((BitArray) this.primary).get(i2 + i3)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads one module of the mapping matrix at (row i2, column i3) and marks the same module in
     * the secondary matrix. Reading needs both matrices from the BitMatrix constructor. Negative
     * coordinates wrap around the symbol, shifting the other coordinate as the placement scheme
     * requires. Example: row -1 with 10 rows becomes row 9, and the column changes by 4 - ((4 +
     * 10) & 7) = -2.
     */
    public final boolean getModuleValue(int i2, int i3, int i4, int i5) {
        if (i2 < 0) {
            i2 += i4;
            i3 += 4 - ((4 + i4) & 7);
        }
        // A column made negative by the row wrap is itself wrapped here, and that adjusts the row
        // again.
        if (i3 < 0) {
            i3 += i5;
            i2 += 4 - ((4 + i5) & 7);
        }
        // The column wrap can push the row to numRows or beyond, so it is brought back into range.
        if (i2 >= i4) {
            i2 -= i4;
        }
        ((BitMatrix) this.secondary).set(i3, i2);
        return ((BitMatrix) this.primary).get(i3, i2);
    }

    // Reads the eight modules of a codeword in a fixed order; each read also marks the module as used.
    public final int readModuleBits(int row, int column, int numRows, int numColumns) {
        // Bits are shifted in starting from (row-2, column-2), which ends up as bit 7, and ending
        // with (row, column) as bit 0. Example: if only those two modules are dark, the result is
        // 128 + 1 = 129.
        int rowMinus2 = row - 2;
        int columnMinus2 = column - 2;
        int value = (getModuleValue(rowMinus2, columnMinus2, numRows, numColumns) ? 1 : 0) << 1;
        int columnMinus1 = column - 1;
        value = (getModuleValue(rowMinus2, columnMinus1, numRows, numColumns) ? value | 1 : value) << 1;
        int rowMinus1 = row - 1;
        value = (getModuleValue(rowMinus1, columnMinus2, numRows, numColumns) ? value | 1 : value) << 1;
        value = (getModuleValue(rowMinus1, columnMinus1, numRows, numColumns) ? value | 1 : value) << 1;
        value = (getModuleValue(rowMinus1, column, numRows, numColumns) ? value | 1 : value) << 1;
        value = (getModuleValue(row, columnMinus2, numRows, numColumns) ? value | 1 : value) << 1;
        value = (getModuleValue(row, columnMinus1, numRows, numColumns) ? value | 1 : value) << 1;
        return getModuleValue(row, column, numRows, numColumns) ? value | 1 : value;
    }

    /**
     * Releases the currently selected extractor and clears it, so the next selection call sniffs
     * again. It also drops the current input, so n returns -1 until new input is set. Variant 0
     * uses one extractor family and every other variant the other.
     */
    public final void D() {
        switch (variant) {
            case 0:
                app.extractor.Extractor extractor = (app.extractor.Extractor) secondary;
                if (extractor != null) {
                    extractor.release();
                    secondary = null;
                }
                tertiary = null;
                return;
            default:
                app.legacyextractor.Extractor extractor2 = (app.legacyextractor.Extractor) secondary;
                if (extractor2 != null) {
                    extractor2.release();
                    secondary = null;
                }
                tertiary = null;
                return;
        }
    }

    /**
     * Forwards the seek to the selected extractor. Selection must have happened first; otherwise
     * secondary is null and the call throws NullPointerException.
     */
    public final void E(long j, long j2) {
        switch (variant) {
            case 0:
                app.extractor.Extractor extractor = (app.extractor.Extractor) secondary;
                extractor.seek(j, j2);
                return;
            default:
                app.legacyextractor.Extractor extractor2 = (app.legacyextractor.Extractor) secondary;
                extractor2.seek(j, j2);
                return;
        }
    }

    /**
     * Reads the Field in secondary from the object in primary and casts the value to the class in
     * tertiary. Any failure, including a cast mismatch or a null target, is rethrown as zzbx with
     * the field name and two class names, keeping the cause.
     */
    public final Object getFieldValue() {
        try {
            return ((Class) this.tertiary).cast(((Field) this.secondary).get(this.primary));
        } catch (Exception e2) {
            throw new zzbx(String.format("Failed to get value of field %s of type %s on object of type %s",
                    ((Field) this.secondary).getName(), this.primary.getClass().getName(), ((Class) this.tertiary).getName()), e2);
        }
    }

    /**
     * Handles the drawable by kind. A BitmapDrawable's bitmap is wrapped with the bitmap pool
     * (primary) and passed to the transformer in secondary. A GifResource goes unchanged to the
     * transformer in tertiary. Any other drawable gets null.
     */
    @Override
    public final Resource transformDrawable(Resource resource, TransformOptions transformOptions) {
        Drawable drawable = (Drawable) resource.get();
        if (drawable instanceof BitmapDrawable) {
            return ((ResourceTransformer) this.secondary).transformDrawable(BitmapResources.wrap(((BitmapDrawable) drawable).getBitmap(), (BitmapPool) this.primary), transformOptions);
        }
        if (drawable instanceof GifResource) {
            return ((ResourceTransformer) this.tertiary).transformDrawable(resource, transformOptions);
        }
        return null;
    }

    /**
     * Writes obj into the Field in secondary on the object in primary. Any failure, such as a type
     * mismatch, is rethrown as zzbx with the cause attached.
     */
    public final void setFieldValue(Object obj) {
        try {
            ((Field) this.secondary).set(this.primary, obj);
        } catch (Exception e2) {
            throw new zzbx(String.format("Failed to set value of field %s of type %s on object of type %s",
                    ((Field) this.secondary).getName(), this.primary.getClass().getName(), ((Class) this.tertiary).getName()), e2);
        }
    }

    /**
     * Scans the split's native libraries with a callback helper (variant 10) that records each
     * file it handles in a local set. The files are added to the shared collected set only after
     * the scan returns, so a scan that throws adds nothing.
     */
    @Override
    public final void collectLibraries(ZipFile zipFile, HashSet hashSet) throws IOException {
        Set collected = (Set) this.primary;
        SplitScanner scanner = (SplitScanner) this.tertiary;
        SplitInfo splitInfo = (SplitInfo) this.secondary;
        Pattern pattern = SplitScanner.LIBRARY_PATTERN;
        HashSet found = new HashSet<>();
        scanner.scanNativeLibraries(splitInfo, hashSet, new DispatchHelper(found, splitInfo, zipFile));
        collected.addAll(found);
    }

    /**
     * Fills primary with the general vendors' "text" and secondary with "vendorListLabelText",
     * both read from the stored mobile data JSON at preferenceCenterData.generalVendors.general.
     * If any level is missing, the two slots keep their earlier values. Absent keys inside
     * "general" give empty strings, and a JSON error is logged instead of thrown.
     */
    public final void loadGeneralVendorLabels() {
        try {
            Context context = (Context) tertiary;
            boolean useProfile = false;
            SharedPreferences sharedPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                    Context.MODE_PRIVATE);
            SharedPreferences profilePreferences;
            // With multiple profiles enabled, the data is read through a profile-scoped preference
            // wrapper keyed by the active profile id. Otherwise the default preferences are used.
            if (StringUtils.isMultiProfileEnabled(context)) {
                String profileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                profilePreferences = new com.lansano.otpublishers.headless.Internal.Preferences.g_2(context, sharedPreferences,
                        profileId);
                useProfile = true;
            } else {
                profilePreferences = null;
            }
            JSONObject mobileData;
            // The labelled block lets a successful parse skip the fallback. Blank data or a parse
            // error both continue to the empty-object assignment below.
            parsed: {
                try {
                    String string = (useProfile ? profilePreferences : sharedPreferences).getString("OT_MOBILE_DATA", "");
                    if (!com.lansano.otpublishers.headless.Internal.a_2.k(string)) {
                        mobileData = new JSONObject(string);
                        break parsed;
                    }
                } catch (JSONException e2) {
                    OTLogger.b(Log.ERROR, "OneTrust", "error while getting mobile data json, err: " + e2.getMessage());
                }
                mobileData = new JSONObject();
            }
            JSONObject preferenceCenterData;
            if (mobileData.has("preferenceCenterData")) {
                preferenceCenterData = mobileData.getJSONObject("preferenceCenterData");
            } else {
                preferenceCenterData = new JSONObject();
            }
            if (preferenceCenterData.has("generalVendors")) {
                JSONObject generalVendors = preferenceCenterData.getJSONObject("generalVendors");
                if (generalVendors.has("general")) {
                    JSONObject general = generalVendors.getJSONObject("general");
                    primary = general.optString("text");
                    general.optString("vendorListPrivacyPolicyText");
                    secondary = general.optString("vendorListLabelText");
                }
            }
        } catch (JSONException e2) {
            ErrorLogger.logError("Error while parsing General Vendor labels:", e2, "GeneralVendors", Log.ERROR);
        }
    }

    /**
     * Keeps only the low 8 bits, so every char stands for exactly one byte. Example: 0x1E9 is
     * stored as 0xE9. flushByteSegment relies on this when it turns the chars back into bytes for
     * another charset.
     */
    public final void appendByte(char c2) {
        ((StringBuilder) this.primary).append((char) (c2 & 255));
    }

    /**
     * Flushes the bytes collected so far before switching charsets, so earlier bytes are decoded
     * with the charset that was active when they arrived. An unknown ECI value throws
     * FormatException after the flush, and the charset stays unchanged.
     */
    public final void setEciCharset(int i2) throws FormatException {
        flushByteSegment();
        CharacterSetEci characterSetECIByValue = CharacterSetEci.getCharacterSetECIByValue(i2);
        if (characterSetECIByValue == null) {
            throw FormatException.getFormatInstance();
        }
        this.tertiary = characterSetECIByValue.getCharset();
    }

    /**
     * Decodes segment after segment from i2, appending the text ValueTable.lookup returns for each
     * segment's code and skipping null lookups. A leftover digit from one segment is passed as the
     * prefix of the next call. The loop ends when a segment finishes at the position where it
     * started, meaning no more bits could be consumed.
     */
    public final String decodeAll(int i2, StringBuilder sb) throws FormatException, NotFoundException {
        String remaining = null;
        while (true) {
            DecodedString decoded = decodeSegment(i2, remaining);
            String lookup = ValueTable.lookup(decoded.code);
            if (lookup != null) {
                sb.append(lookup);
            }
            remaining = decoded.hasRemainder ? String.valueOf(decoded.remainder) : null;
            int next = decoded.position;
            if (i2 == next) {
                return sb.toString();
            }
            i2 = next;
        }
    }

    /**
     * Decodes one segment using the mode stored in the shared DecodeState, which persists across
     * calls. The shared buffer is reset here and seeded with the carried remainder. Every pass
     * runs the current mode until it reads a '$' or end marker (finished) or cannot read a value.
     * In the second case it may latch to another mode and pass again. The segment is returned when
     * a pass ends it or makes no progress.
     */
    public final DecodedString decodeSegment(int startPosition, String str) throws FormatException {
        StringBuilder buffer = (StringBuilder) this.tertiary;
        buffer.setLength(0);
        if (str != null) {
            buffer.append(str);
        }
        ((DecodeState) this.secondary).position = startPosition;
        while (true) {
            DecodeState state = (DecodeState) this.secondary;
            int initialPosition = state.position;
            DecodeState.Mode mode = state.mode;
            DecodeStep step;
            if (mode == DecodeState.Mode.ALPHA) {
                while (true) {
                    int position = state.position;
                    boolean alphaValue;
                    // An alpha value exists if the next 5 bits are in [5, 16), or if 6 bits are
                    // available and in [16, 63). With fewer than 5 bits left there is none.
                    if (position + 5 <= ((BitArray) this.primary).size) {
                        int fiveBits = readBitsAt(position, 5);
                        if (fiveBits < 5 || fiveBits >= 16) {
                            if (position + 6 > ((BitArray) this.primary).size) {
                                alphaValue = false;
                            } else {
                                int sixBits = readBitsAt(position, 6);
                                alphaValue = sixBits >= 16 && sixBits < 63;
                            }
                        } else {
                            alphaValue = true;
                        }
                    } else {
                        alphaValue = false;
                    }
                    if (alphaValue) {
                        int charPosition = state.position;
                        int fiveBits = readBitsAt(charPosition, 5);
                        DecodedChar decodedChar;
                        // A 5-bit value of 15 is '$', which ends the segment without being
                        // appended. Values 5 to 14 are digits: 5 + 43 gives '0', and 7 gives '2'.
                        if (fiveBits == 15) {
                            decodedChar = new DecodedChar('$', charPosition + 5);
                        } else if (fiveBits >= 5 && fiveBits < 15) {
                            decodedChar = new DecodedChar((char) (fiveBits + 48 - 5), charPosition + 5);
                        } else {
                            int sixBits = readBitsAt(charPosition, 6);
                            // 6-bit values 32 to 57 map to 'A' to 'Z' (32 + 33 = 65), and 58 to 62
                            // map to five punctuation marks. Anything else throws
                            // IllegalStateException.
                            if (sixBits >= 32 && sixBits < 58) {
                                decodedChar = new DecodedChar((char) (sixBits + 33), charPosition + 6);
                            } else {
                                char symbol;
                                switch (sixBits) {
                                    case 58:
                                        symbol = '*';
                                        break;
                                    case 59:
                                        symbol = ',';
                                        break;
                                    case 60:
                                        symbol = '-';
                                        break;
                                    case 61:
                                        symbol = '.';
                                        break;
                                    case 62:
                                        symbol = '/';
                                        break;
                                    default:
                                        throw new IllegalStateException(MediaUtils.concatInt("Decoding invalid alphanumeric value: ",
                                                sixBits));
                                }
                                decodedChar = new DecodedChar(symbol, charPosition + 6);
                            }
                        }
                        state.position = decodedChar.position;
                        char value = decodedChar.value;
                        if (value != '$') {
                            buffer.append(value);
                            continue;
                        }
                        step = new DecodeStep(5, new DecodedString(state.position, buffer.toString()), true);
                    } else {
                        // With no alpha value, three zero bits latch to numeric and skip those
                        // bits. The pattern 00100 latches to ISO/IEC 646 and skips five bits,
                        // never going past the end. If neither matches, the position does not
                        // move, so the outer loop returns.
                        if (isNumericStart(state.position)) {
                            state.position += 3;
                            state.mode = DecodeState.Mode.NUMERIC;
                        } else if (checkFinderPattern(state.position)) {
                            int latchPosition = state.position;
                            int size = ((BitArray) this.primary).size;
                            if (latchPosition + 5 < size) {
                                state.position = latchPosition + 5;
                            } else {
                                state.position = size;
                            }
                            state.mode = DecodeState.Mode.ISO_IEC_646;
                        }
                        step = new DecodeStep(5);
                    }
                    break;
                }
            } else if (mode == DecodeState.Mode.ISO_IEC_646) {
                while (true) {
                    int position = state.position;
                    boolean isoValue;
                    // An ISO value exists if the next 5 bits are in [5, 16), a 7-bit value is in
                    // [64, 116), or an 8-bit value is in [232, 253). Each check needs its bits to
                    // be available.
                    if (position + 5 <= ((BitArray) this.primary).size) {
                        int fiveBits = readBitsAt(position, 5);
                        if (fiveBits < 5 || fiveBits >= 16) {
                            if (position + 7 > ((BitArray) this.primary).size) {
                                isoValue = false;
                            } else {
                                int sevenBits = readBitsAt(position, 7);
                                if (sevenBits < 64 || sevenBits >= 116) {
                                    if (position + 8 > ((BitArray) this.primary).size) {
                                        isoValue = false;
                                    } else {
                                        int eightBits = readBitsAt(position, 8);
                                        isoValue = eightBits >= 232 && eightBits < 253;
                                    }
                                } else {
                                    isoValue = true;
                                }
                            }
                        } else {
                            isoValue = true;
                        }
                    } else {
                        isoValue = false;
                    }
                    // Latching works as in alpha mode, except that 00100 switches to ALPHA.
                    if (!isoValue) {
                        if (isNumericStart(state.position)) {
                            state.position += 3;
                            state.mode = DecodeState.Mode.NUMERIC;
                        } else if (checkFinderPattern(state.position)) {
                            int latchPosition = state.position;
                            int size = ((BitArray) this.primary).size;
                            if (latchPosition + 5 < size) {
                                state.position = latchPosition + 5;
                            } else {
                                state.position = size;
                            }
                            state.mode = DecodeState.Mode.ALPHA;
                        }
                        step = new DecodeStep(5);
                        break;
                    }
                    int charPosition = state.position;
                    int fiveBits = readBitsAt(charPosition, 5);
                    DecodedChar decodedChar;
                    if (fiveBits == 15) {
                        decodedChar = new DecodedChar('$', charPosition + 5);
                    } else if (fiveBits >= 5 && fiveBits < 15) {
                        decodedChar = new DecodedChar((char) (fiveBits + 48 - 5), charPosition + 5);
                    } else {
                        int sevenBits = readBitsAt(charPosition, 7);
                        // 7-bit values 64 to 89 map to 'A' to 'Z' (64 + 1 = 65), and 90 to 115 map
                        // to 'a' to 'z' (90 + 7 = 97).
                        if (sevenBits >= 64 && sevenBits < 90) {
                            decodedChar = new DecodedChar((char) (sevenBits + 1), charPosition + 7);
                        } else if (sevenBits >= 90 && sevenBits < 116) {
                            decodedChar = new DecodedChar((char) (sevenBits + 7), charPosition + 7);
                        } else {
                            char symbol;
                            // 8-bit values 232 to 252 map to punctuation and, for 252, a space.
                            // Any other value throws FormatException.
                            switch (readBitsAt(charPosition, 8)) {
                                case 232:
                                    symbol = '!';
                                    break;
                                case 233:
                                    symbol = '"';
                                    break;
                                case 234:
                                    symbol = '%';
                                    break;
                                case 235:
                                    symbol = '&';
                                    break;
                                case 236:
                                    symbol = '\'';
                                    break;
                                case 237:
                                    symbol = '(';
                                    break;
                                case 238:
                                    symbol = ')';
                                    break;
                                case 239:
                                    symbol = '*';
                                    break;
                                case 240:
                                    symbol = '+';
                                    break;
                                case 241:
                                    symbol = ',';
                                    break;
                                case 242:
                                    symbol = '-';
                                    break;
                                case 243:
                                    symbol = '.';
                                    break;
                                case 244:
                                    symbol = '/';
                                    break;
                                case 245:
                                    symbol = ':';
                                    break;
                                case 246:
                                    symbol = ';';
                                    break;
                                case 247:
                                    symbol = '<';
                                    break;
                                case 248:
                                    symbol = '=';
                                    break;
                                case 249:
                                    symbol = '>';
                                    break;
                                case 250:
                                    symbol = '?';
                                    break;
                                case 251:
                                    symbol = '_';
                                    break;
                                case 252:
                                    symbol = ' ';
                                    break;
                                default:
                                    throw FormatException.getFormatInstance();
                            }
                            decodedChar = new DecodedChar(symbol, charPosition + 8);
                        }
                    }
                    state.position = decodedChar.position;
                    char value = decodedChar.value;
                    if (value == '$') {
                        step = new DecodeStep(5, new DecodedString(state.position, buffer.toString()), true);
                        break;
                    }
                    buffer.append(value);
                }
            } else {
                // Numeric mode reads pairs of digits until an end marker, or until the bits no
                // longer look numeric.
                while (true) {
                    int position = state.position;
                    int size = ((BitArray) this.primary).size;
                    boolean stillNumeric;
                    checkNumeric: {
                        // With at least 7 bits left, the bits are numeric unless the first four
                        // are all zero. With fewer than 7 bits, they are numeric only if at least
                        // 4 remain.
                        if (position + 7 <= size) {
                            for (int i3 = position; i3 < position + 3; i3++) {
                                if (((BitArray) this.primary).get(i3)) {
                                    stillNumeric = true;
                                    break checkNumeric;
                                }
                            }
                            stillNumeric = ((BitArray) this.primary).get(position + 3);
                        } else {
                            stillNumeric = position + 4 <= size;
                        }
                    }
                    if (stillNumeric) {
                        int numericPosition = state.position;
                        int end = numericPosition + 7;
                        DecodedNumeric decodedNumeric;
                        // Near the end only 4 bits are read and the position jumps to the array
                        // end. Value 0 gives two end markers (10, 10), and any other value v gives
                        // digit v - 1 followed by an end marker.
                        if (end > ((BitArray) this.primary).size) {
                            int fourBits = readBitsAt(numericPosition, 4);
                            if (fourBits == 0) {
                                decodedNumeric = new DecodedNumeric(((BitArray) this.primary).size, 10, 10);
                            } else {
                                decodedNumeric = new DecodedNumeric(((BitArray) this.primary).size, fourBits - 1, 10);
                            }
                        } else {
                            // A 7-bit value minus 8 is split into two base-11 digits, where 10 is
                            // the end marker. Example: 20 gives 12, so digits 1 and 1. 127 gives
                            // 119, so digits 10 and 9.
                            int numeric = readBitsAt(numericPosition, 7) - 8;
                            decodedNumeric = new DecodedNumeric(end, numeric / 11, numeric % 11);
                        }
                        state.position = decodedNumeric.position;
                        int firstDigit = decodedNumeric.firstDigit;
                        int secondDigit = decodedNumeric.secondDigit;
                        // A leading end marker finishes the segment. If the second digit is not a
                        // marker, it is returned as the remainder, which decodeAll carries into
                        // the next segment.
                        if (firstDigit == 10) {
                            DecodedString decoded = secondDigit == 10
                                    ? new DecodedString(state.position, buffer.toString())
                                    : new DecodedString(state.position, buffer.toString(), secondDigit);
                            step = new DecodeStep(5, decoded, true);
                        } else {
                            buffer.append(firstDigit);
                            // Both digits are appended and decoding continues. If the second digit
                            // is the end marker, the segment finishes after the first digit.
                            if (secondDigit != 10) {
                                buffer.append(secondDigit);
                                continue;
                            }
                            step = new DecodeStep(5, new DecodedString(state.position, buffer.toString()), true);
                        }
                    } else {
                        // If the bits are not numeric, four zero bits (or fewer, when the array
                        // ends first) latch to ALPHA and skip four bits. At least one bit must
                        // remain.
                        int latchPosition = state.position;
                        boolean toAlpha = false;
                        if (latchPosition + 1 <= ((BitArray) this.primary).size) {
                            toAlpha = true;
                            for (int i4 = 0; i4 < 4 && i4 + latchPosition < ((BitArray) this.primary).size; i4++) {
                                if (((BitArray) this.primary).get(i4 + latchPosition)) {
                                    toAlpha = false;
                                    break;
                                }
                            }
                        }
                        if (toAlpha) {
                            state.mode = DecodeState.Mode.ALPHA;
                            state.position += 4;
                        }
                        step = new DecodeStep(5);
                    }
                    break;
                }
            }
            // Returns when the pass finished or consumed no bits. A remainder digit from a numeric
            // end marker is kept in the result, and the returned text is the whole buffer.
            boolean finished = step.finished;
            int position = state.position;
            boolean advanced = initialPosition != position;
            if (!advanced || finished) {
                DecodedString decoded = (DecodedString) step.string;
                if (decoded != null && decoded.hasRemainder) {
                    return new DecodedString(position, buffer.toString(), decoded.remainder);
                }
                return new DecodedString(position, buffer.toString());
            }
        }
    }

    /**
     * Sets the output-enabled flag when the selected extractor is of the OutputGate type from its
     * family, which variant picks. Other extractors, and a missing one, are left as they are.
     */
    public final void i() {
        switch (variant) {
            case 0:
                app.extractor.Extractor extractor = (app.extractor.Extractor) secondary;
                if (extractor instanceof app.mp3.OutputGate) {
                    ((app.mp3.OutputGate) extractor).outputEnabled = true;
                }
                return;
            default:
                app.legacyextractor.Extractor extractor2 = (app.legacyextractor.Extractor) secondary;
                if (extractor2 instanceof app.legacymp3.OutputGate) {
                    ((app.legacymp3.OutputGate) extractor2).outputEnabled = true;
                }
                return;
        }
    }

    /**
     * Moves pending bytes (primary) into the result text (secondary) and starts a new pending
     * builder. Under ISO-8859-1 the chars already are the bytes, so they are moved as they stand.
     * Otherwise they are encoded back to one byte each and decoded with the current charset.
     * Example: pending chars 0xC3 0xA9 under UTF-8 become "é". An empty pending builder changes
     * nothing.
     */
    public final void flushByteSegment() {
        if (((Charset) this.tertiary).equals(StandardCharsets.ISO_8859_1)) {
            if (((StringBuilder) this.primary).length() > 0) {
                if (((StringBuilder) this.secondary) == null) {
                    // On the first flush the pending builder itself becomes the result, and a
                    // fresh builder replaces it so the two are never the same object.
                    this.secondary = (StringBuilder) this.primary;
                    this.primary = new StringBuilder();
                } else {
                    ((StringBuilder) this.secondary).append((StringBuilder) this.primary);
                    this.primary = new StringBuilder();
                }
            }
        } else if (((StringBuilder) this.primary).length() > 0) {
            byte[] bytes = ((StringBuilder) this.primary).toString().getBytes(StandardCharsets.ISO_8859_1);
            this.primary = new StringBuilder();
            if (((StringBuilder) this.secondary) == null) {
                this.secondary = new StringBuilder(new String(bytes, (Charset) this.tertiary));
            } else {
                ((StringBuilder) this.secondary).append(new String(bytes, (Charset) this.tertiary));
            }
        }
    }

    /**
     * Reads from the decoder's bit array in primary; see readBits.
     */
    public final int readBitsAt(int i2, int i3) {
        return readBits(i2, i3, (BitArray) this.primary);
    }

    /**
     * Fetches the URL in secondary with a GET request through an instrumented connection. The body
     * is parsed only when there is no error stream and the status is 200. Any other response
     * becomes a FetchResult holding an IllegalArgumentException with the status and error body.
     * Exceptions are caught and returned inside a FetchResult rather than thrown, and the
     * connection is disconnected on every path.
     */
    public final FetchResult fetchRemoteConfig() throws IOException {
        TraceLog.trace();
        HttpURLConnection httpURLConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL((String) this.secondary).openConnection());
        httpURLConnection.setRequestMethod("GET");
        try {
            httpURLConnection.connect();
            if (httpURLConnection.getErrorStream() == null && httpURLConnection.getResponseCode() == 200) {
                FetchResult parseResponse = parseResponse(httpURLConnection);
                Object obj = parseResponse.value;
                TraceLog.trace();
                return parseResponse;
            }
            String readErrorStream = readErrorStream(httpURLConnection);
            return new FetchResult(new IllegalArgumentException("Unable to fetch " + ((String) this.secondary) + ". Failed with " + httpURLConnection.getResponseCode() + "\n" + readErrorStream));
        } catch (Exception e2) {
            return new FetchResult(e2);
        } finally {
            httpURLConnection.disconnect();
        }
    }

    /**
     * Reports the current input's position, or -1 when no input is set, for example before
     * selection or after D. Variant picks the family.
     */
    public final long n() {
        long unknownPosition = -1L;
        switch (variant) {
            case 0:
                app.extractor.PositionSource positionSource = (app.extractor.PositionSource) tertiary;
                return positionSource != null ? positionSource.getPosition() : unknownPosition;
            default:
                app.legacyextractor.PositionSource positionSource2 = (app.legacyextractor.PositionSource) tertiary;
                return positionSource2 != null ? positionSource2.getPosition() : unknownPosition;
        }
    }

    /**
     * Looks up the method named in secondary with the parameter types in tertiary, starting at
     * cls. The result is null if the name is null, the method is not found, or primary holds a
     * return type the method's return type cannot be assigned to. A null primary accepts any
     * return type.
     */
    public final Method findMethod(Class cls) {
        String str = (String) this.secondary;
        if (str != null) {
            Method method = findPublicMethod(cls, str, (Class[]) this.tertiary);
            if (method == null) {
                return method;
            }
            Class returnType = (Class) this.primary;
            if (returnType == null || returnType.isAssignableFrom(method.getReturnType())) {
                return method;
            }
        }
        return null;
    }

    /**
     * A zip content type is parsed as a zip archive, and any other or missing content type as
     * JSON. When a cache manager exists, the body is first written to a cache file and parsed from
     * that file with the URL as cache key. After a parse with a non-null value, the temp cache
     * file is renamed to its path with ".temp" removed. A failed rename only logs a warning.
     */
    public final FetchResult parseResponse(HttpURLConnection httpURLConnection) throws IOException {
        String contentType = httpURLConnection.getContentType();
        AnimationFileType fileType;
        FetchResult result;
        if ((contentType == null ? "application/json" : contentType).contains("application/zip")) {
            TraceLog.trace();
            fileType = AnimationFileType.ZIP;
            OtConsentManager otConsentManager = (OtConsentManager) this.tertiary;
            if (otConsentManager == null) {
                result = ConfigParser.parseZip(new ZipInputStream(httpURLConnection.getInputStream()), null);
            } else {
                File writeCacheFile = otConsentManager.writeCacheFile((String) this.secondary, httpURLConnection.getInputStream(), fileType);
                result = ConfigParser.parseZip(new ZipInputStream(new FileInputStream(writeCacheFile)), (String) this.secondary);
            }
        } else {
            TraceLog.trace();
            fileType = AnimationFileType.JSON;
            OtConsentManager otConsentManager = (OtConsentManager) this.tertiary;
            if (otConsentManager == null) {
                result = ConfigParser.parseJson(httpURLConnection.getInputStream(), null);
            } else {
                File writeCacheFile = otConsentManager.writeCacheFile((String) this.secondary, httpURLConnection.getInputStream(), fileType);
                result = ConfigParser.parseJson(new FileInputStream(new File(writeCacheFile.getAbsolutePath())), (String) this.secondary);
            }
        }
        OtConsentManager cacheManager = (OtConsentManager) this.tertiary;
        if (cacheManager != null && result.value != null) {
            String cacheKey = (String) this.secondary;
            String tempFileName = OtConsentManager.buildCacheFileName(cacheKey, fileType, true);
            File tempFile = new File(cacheManager.getCacheDir(), tempFileName);
            String finalPath = tempFile.getAbsolutePath().replace(".temp", "");
            File file = new File(finalPath);
            boolean renameTo = tempFile.renameTo(file);
            file.toString();
            TraceLog.trace();
            if (!renameTo) {
                TraceLog.warning("Unable to rename cache file " + tempFile.getAbsolutePath() + " to " + file.getAbsolutePath()
                        + ".");
            }
        }
        return result;
    }

    /**
     * Overwrites both members of the single Pair created by the constructor and returns the
     * configuration in tertiary. Earlier contents of the Pair are replaced on every call.
     */
    public final Object setPayload(Object obj, Object obj2) {
        Pair pair = (Pair) this.primary;
        pair.first = obj;
        pair.second = obj2;
        return this.tertiary;
    }

    /**
     * Wraps the reader as input starting at position j, with j2 passed as well, and stores it in
     * tertiary on every call so n reports the new input. An extractor chosen earlier is kept and
     * not initialised again. Otherwise a single candidate is taken without sniffing, and several
     * candidates are sniffed in order, the first match winning. The chosen extractor is then
     * initialised with the output.
     */
    public final void t(androidx.media3.datasource.DataSource dataReader, Uri uri, Map map, long j, long j2, app.extractor.ExtractorOutput extractorOutput)
            throws IOException {
        app.extractor.ExtractorInput input = new app.extractor.ExtractorInput(dataReader, j, j2);
        tertiary = input;
        if ((app.extractor.Extractor) secondary != null) {
            return;
        }
        app.extractor.Extractor[] extractors = ((PurposeScreen) primary).createExtractors(uri, map);
        if (extractors.length != 1) {
            for (app.extractor.Extractor extractor : extractors) {
                boolean sniffed;
                try {
                    // An EOFException while sniffing just means no match. Any other error resets
                    // the peek position and is rethrown after the read-position check.
                    sniffed = extractor.sniff(input);
                } catch (EOFException unused) {
                    sniffed = false;
                } catch (Throwable th) {
                    StringUtils.requireTrue((app.extractor.Extractor) secondary != null || input.position == j);
                    input.peekPosition = 0;
                    throw th;
                }
                if (sniffed) {
                    secondary = extractor;
                    input.peekPosition = 0;
                    break;
                }
                // Sniffing may only peek. Each candidate must leave the read position at j, and
                // the peek position is reset so the next candidate sniffs from the start.
                StringUtils.requireTrue((app.extractor.Extractor) secondary != null || input.position == j);
                input.peekPosition = 0;
            }
            // No candidate matched, so the error lists their simple class names, e.g. "None of the
            // available extractors (A, B) could read the stream.".
            if ((app.extractor.Extractor) secondary == null) {
                StringBuilder sb = new StringBuilder("None of the available extractors (");
                int sdkInt = app.common.MediaUtil.SDK_INT;
                StringBuilder sb2 = new StringBuilder();
                for (int i3 = 0; i3 < extractors.length; i3++) {
                    sb2.append(extractors[i3].getClass().getSimpleName());
                    if (i3 < extractors.length - 1) {
                        sb2.append(", ");
                    }
                }
                String message = sb.append(sb2.toString()).append(") could read the stream.").toString();
                throw new UnrecognizedInputFormatException(message);
            }
        } else {
            secondary = extractors[0];
        }
        ((app.extractor.Extractor) secondary).init(extractorOutput);
    }

    /**
     * For variant 11, pending bytes are flushed first, so calling this changes state. It returns
     * the collected text, or "" if nothing was ever flushed. Other variants use Object's string
     * form.
     */
    @Override
    public final String toString() {
        switch (variant) {
            case 11:
                flushByteSegment();
                StringBuilder result = (StringBuilder) this.secondary;
                return result == null ? "" : result.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Same selection steps as t, for the other extractor family, with its own factory, input type,
     * check helper and exception type.
     */
    public final void selectNativeExtractor(app.upstream.StreamReader reader, Uri uri, Map map, long j, long j2, app.legacyextractor.ExtractorOutput output)
            throws IOException {
        app.legacyextractor.ExtractorInput input = new app.legacyextractor.ExtractorInput(reader, j, j2);
        tertiary = input;
        if ((app.legacyextractor.Extractor) secondary != null) {
            return;
        }
        app.legacyextractor.Extractor[] extractors = ((app.legacyextractor.ExtractorFactory) primary).createExtractors(uri, map);
        if (extractors.length != 1) {
            for (app.legacyextractor.Extractor extractor : extractors) {
                boolean sniffed;
                try {
                    sniffed = extractor.sniff(input);
                } catch (EOFException unused) {
                    sniffed = false;
                } catch (Throwable th) {
                    util.BooleanParser.validate((app.legacyextractor.Extractor) secondary != null || input.position == j);
                    input.peekPosition = 0;
                    throw th;
                }
                if (sniffed) {
                    secondary = extractor;
                    input.peekPosition = 0;
                    break;
                }
                util.BooleanParser.validate((app.legacyextractor.Extractor) secondary != null || input.position == j);
                input.peekPosition = 0;
            }
            if ((app.legacyextractor.Extractor) secondary == null) {
                StringBuilder sb = new StringBuilder("None of the available extractors (");
                int sdkInt = app.legacyutil.LegacyUtil.SDK_INT;
                StringBuilder sb2 = new StringBuilder();
                for (int i3 = 0; i3 < extractors.length; i3++) {
                    sb2.append(extractors[i3].getClass().getSimpleName());
                    if (i3 < extractors.length - 1) {
                        sb2.append(", ");
                    }
                }
                String message = sb.append(sb2.toString()).append(") could read the stream.").toString();
                throw new com.google.android.exoplayer2.source.UnrecognizedInputFormatException(message);
            }
        } else {
            secondary = extractors[0];
        }
        ((app.legacyextractor.Extractor) secondary).init(output);
    }

    /**
     * Looks the method up on the argument's runtime class. A missing method, or an
     * IllegalAccessException, becomes an AssertionError, with the access error attached as cause.
     * An InvocationTargetException reaches the caller unchanged.
     */
    public final Object invokeMethod(Object obj, Object... objArr) throws InvocationTargetException {
        Method method = findMethod(obj.getClass());
        if (method == null) {
            throw new AssertionError("Method " + ((String) this.secondary) + " not supported for object " + obj);
        }
        try {
            return method.invoke(obj, objArr);
        } catch (IllegalAccessException e2) {
            AssertionError error = new AssertionError("Unexpectedly could not call: " + method);
            error.initCause(e2);
            throw error;
        }
    }

    /**
     * Does nothing when the method is missing, and ignores an IllegalAccessException. An exception
     * thrown by the method itself is rethrown as is if it is a RuntimeException. Anything else,
     * including an Error, is wrapped in AssertionError.
     */
    public final void invokeMethodQuietly(Object obj, Object... objArr) {
        try {
            Method method = findMethod(obj.getClass());
            if (method != null) {
                try {
                    method.invoke(obj, objArr);
                } catch (IllegalAccessException unused) {
                }
            }
        } catch (InvocationTargetException e2) {
            Throwable targetException = e2.getTargetException();
            if (targetException instanceof RuntimeException) {
                throw ((RuntimeException) targetException);
            }
            AssertionError error = new AssertionError("Unexpected exception");
            error.initCause(targetException);
            throw error;
        }
    }

    /**
     * Behaves like invokeMethod, but unwraps errors thrown by the target the same way
     * invokeMethodQuietly does, so no checked exception escapes.
     */
    public final Object invokeMethodChecked(Object obj, Object... objArr) {
        try {
            return invokeMethod(obj, objArr);
        } catch (InvocationTargetException e2) {
            Throwable targetException = e2.getTargetException();
            if (targetException instanceof RuntimeException) {
                throw ((RuntimeException) targetException);
            }
            AssertionError error = new AssertionError("Unexpected exception");
            error.initCause(targetException);
            throw error;
        }
    }

    /**
     * True only when three bits exist at i2 and all are zero. That is the latch into numeric mode,
     * and both other modes skip those three bits.
     */
    public final boolean isNumericStart(int i2) {
        if (i2 + 3 > ((BitArray) this.primary).size) {
            return false;
        }
        for (int i3 = i2; i3 < i2 + 3; i3++) {
            if (((BitArray) this.primary).get(i3)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Records the file in the shared set, even when z is true and the method returns right away.
     * Otherwise it logs the extraction, deletes any existing file and copies the zip entry in
     * 4096-byte chunks. The file is made read-only for owner and others after the output stream is
     * already open, so writing still works. Both streams are closed on every path, and close
     * errors during a failure are swallowed so the original throwable propagates.
     */
    @Override
    public final void extractNativeLibrary(ExtractionEntry extractionEntry, File file, boolean z) throws IOException {
        ((Set) this.primary).add(file);
        if (z) {
            return;
        }
        Object[] objArr = new Object[5];
        objArr[0] = ((SplitInfo) this.secondary).getSplitName();
        objArr[1] = extractionEntry.abi;
        objArr[2] = ((SplitInfo) this.secondary).getDirectory().getAbsolutePath();
        ZipEntry zipEntry = extractionEntry.zipEntry;
        objArr[3] = zipEntry.getName();
        objArr[4] = file.getAbsolutePath();
        Log.i("SplitCompat", String.format("NativeLibraryExtractor: split '%s' has native library '%s' that does not exist; extracting from '%s!%s' to '%s'", objArr));
        ZipFile zipFile = (ZipFile) this.tertiary;
        byte[] bArr = new byte[4096];
        if (file.exists()) {
            file.delete();
        }
        InputStream inputStream = zipFile.getInputStream(zipEntry);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                file.setWritable(false, true);
                file.setWritable(false, false);
                while (true) {
                    int read = inputStream.read(bArr);
                    if (read <= 0) {
                        break;
                    }
                    fileOutputStream.write(bArr, 0, read);
                }
            } catch (Throwable th) {
                try {
                    fileOutputStream.close();
                } catch (Throwable unused) {
                }
                throw th;
            }
            fileOutputStream.close();
        } catch (Throwable th2) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable unused2) {
                }
            }
            throw th2;
        }
        inputStream.close();
    }

    /**
     * Variant 15. Only the context is stored; primary and secondary stay null until
     * loadGeneralVendorLabels fills them.
     */
    public DispatchHelper(Context context) {
        this.variant = 15;
        this.tertiary = context;
    }

    /**
     * Variant 20. Null checks are applied to the descriptor and arguments only; outerType is
     * stored without a check.
     */
    public DispatchHelper(app.descriptors.ClassifierDescriptor classifierDescriptor, List arguments, DispatchHelper outerType) {
        this.variant = 20;
        app.checks.NullChecks.requireParameter(classifierDescriptor, "classifierDescriptor");
        app.checks.NullChecks.requireParameter(arguments, "arguments");
        this.primary = classifierDescriptor;
        this.secondary = arguments;
        this.tertiary = outerType;
    }

    /**
     * Stores the variant and primary only; secondary and tertiary stay null.
     */
    public DispatchHelper(Object obj, int i2) {
        this.variant = i2;
        this.primary = obj;
    }

    /**
     * Variant 17 builds the fields for joinMappedFields. The caller's list is sorted in place, and
     * its subList views become the runs. The bit string is a 12-bit run count, then per run a "0"
     * with the offset from the previous value, or a "1" with the offset and the span (last -
     * first). Example: [2,3,4,7] gives runs [2..4] and [7], written as count 2, "1" offset 2 span
     * 2, then "0" offset 7 - 4 = 3.
     */
    public DispatchHelper(ArrayList sectionIdList) {
        this.variant = 17;
        this.tertiary = sectionIdList;
        HashMap fields = new HashMap<>();
        this.primary = fields;
        fields.put("Id", com.lansano.otpublishers.headless.gpp.d_2.a(3, 6));
        ((HashMap) this.primary).put("Version", com.lansano.otpublishers.headless.gpp.d_2.a(1, 6));
        HashMap headerFields = (HashMap) this.primary;
        List sectionIds = (List) this.tertiary;
        Collections.sort(sectionIds);
        // Group the sorted ids into runs of consecutive values.
        ArrayList ranges = new ArrayList<>();
        int end;
        for (int start = 0; start < sectionIds.size(); start = end) {
            int next;
            // Extends the run while the next id is exactly one more than the current one.
            // Duplicates therefore start a new run.
            for (end = start; end < sectionIds.size() - 1; end = next) {
                int expected = ((Integer) sectionIds.get(end)).intValue() + 1;
                next = end + 1;
                if (expected != ((Integer) sectionIds.get(next)).intValue()) {
                    break;
                }
            }
            // end then becomes the exclusive bound of the run and the start of the next one.
            end++;
            ranges.add(sectionIds.subList(start, end));
        }
        String bits = com.lansano.otpublishers.headless.gpp.d_2.a(ranges.size(), 12);
        int previous = 0;
        for (int i3 = 0; i3 < ranges.size(); i3++) {
            List range = (List) ranges.get(i3);
            StringBuilder sb;
            String tail;
            if (range.size() == 1) {
                int offset = ((Integer) range.get(0)).intValue() - previous;
                previous = (Integer) range.get(0);
                sb = BuilderUtils.newBuilder(bits, "0");
                tail = StringUtils.encodeOffset(offset);
            } else {
                int offset = ((Integer) range.get(0)).intValue() - previous;
                int first = (Integer) range.get(0);
                int span = ((Integer) range.get(range.size() - 1)).intValue() - first;
                previous = (Integer) range.get(range.size() - 1);
                sb = BuilderUtils.newBuilder(bits, "1");
                sb.append(StringUtils.encodeOffset(offset));
                tail = StringUtils.encodeOffset(span);
            }
            bits = sb.append(tail).toString();
        }
        headerFields.put("SectionIds", bits);
        // Key order that joinMappedFields uses to concatenate the fields.
        this.secondary = new String[]{"Id", "Version", "SectionIds"};
    }

    /**
     * Variant 10: the callback that collectLibraries passes to the scanner. extractNativeLibrary
     * adds to found and copies from zipFile.
     */
    public DispatchHelper(HashSet found, SplitInfo splitInfo, ZipFile zipFile) {
        this.variant = 10;
        this.primary = found;
        this.secondary = splitInfo;
        this.tertiary = zipFile;
    }

    /**
     * Variant 18. Only the data manager is null-checked; the source and scope are stored
     * unchecked.
     */
    public DispatchHelper(app.config.ConfigSource configSource, app.scope.ConfigScope configScope, app.remoteconfig.RemoteConfigDataManager remoteConfigDataManager) {
        this.variant = 18;
        app.checks.NullChecks.requireParameter(remoteConfigDataManager, "remoteConfigDataManager");
        this.primary = configSource;
        this.secondary = configScope;
        this.tertiary = remoteConfigDataManager;
    }

    /**
     * Variant 9: collectLibraries merges the per-scan results into the collected set.
     */
    public DispatchHelper(SplitScanner scanner, HashSet collected, SplitInfo splitInfo) {
        this.variant = 9;
        this.tertiary = scanner;
        this.primary = collected;
        this.secondary = splitInfo;
    }

    /**
     * Variant 2. Each entry's two builders are built into two parallel lists whose size and order
     * match entries.
     */
    public DispatchHelper(List entries) {
        this.variant = 2;
        this.tertiary = entries;
        this.primary = new ArrayList<>(entries.size());
        this.secondary = new ArrayList<>(entries.size());
        for (int i2 = 0; i2 < entries.size(); i2++) {
            ((List) this.primary).add(((app.mask.Entry) entries.get(i2)).first.build());
            app.animatable.Builder builder = ((app.mask.Entry) entries.get(i2)).second;
            ((List) this.secondary).add(builder.build());
        }
    }

    /**
     * Variant 21 starts with an empty concurrent map in tertiary.
     */
    public DispatchHelper(app.storage.StorageManager storageManager, app.resolve.Resolver resolver) {
        this.variant = 21;
        this.primary = storageManager;
        this.secondary = resolver;
        this.tertiary = new ConcurrentHashMap<>();
    }

    /**
     * Variant 4. One empty Pair is created here and reused by every setPayload call.
     */
    public DispatchHelper(FeatureFlagsConfiguration configuration) {
        this.variant = 4;
        this.primary = new Pair<>();
        this.tertiary = configuration;
    }

    /**
     * Variant 14 keeps the first three points. A shorter array throws
     * ArrayIndexOutOfBoundsException, and extra points are ignored.
     */
    public DispatchHelper(app.qrcode.Point[] pointArr) {
        this.variant = 14;
        this.primary = pointArr[0];
        this.secondary = pointArr[1];
        this.tertiary = pointArr[2];
    }

    /**
     * For any variant other than 16, sets up byte collection: ISO-8859-1 charset and an empty
     * pending builder. Variant 16 leaves every slot null.
     */
    public DispatchHelper(int i2, int i3) {
        this.variant = i2;
        if (i2 != 16) {
            this.tertiary = StandardCharsets.ISO_8859_1;
            this.primary = new StringBuilder();
        }
    }

    /**
     * Variant 3. The URL goes in secondary. A cache manager for the application context is created
     * only when str2 is non-null; str2 itself is not kept.
     */
    public DispatchHelper(Context context, String str, String str2) {
        this.variant = 3;
        Context applicationContext = context.getApplicationContext();
        this.primary = applicationContext;
        this.secondary = str;
        if (str2 == null) {
            this.tertiary = null;
        } else {
            this.tertiary = new OtConsentManager(applicationContext);
        }
    }

    /**
     * Variant 12. Requires an even symbol height from 8 to 144, and a version whose rows and
     * columns exactly match the matrix. It then copies each data region without the one-module
     * border on each side, hence the stride of blockRows + 2 and the offset of 1. Example: a 10×10
     * symbol with 8×8 regions copies rows and columns 1 to 8 into an 8×8 matrix. Any mismatch
     * throws FormatException.
     */
    public DispatchHelper(BitMatrix bitMatrix) throws FormatException {
        this.variant = 12;
        int rows = bitMatrix.height;
        if (rows >= 8 && rows <= 144) {
            int oddRows = rows & 1;
            if (oddRows == 0) {
                int columns = bitMatrix.width;
                SymbolVersion[] versions = SymbolVersion.VERSIONS;
                if (oddRows != 0 || (columns & 1) != 0) {
                    throw FormatException.getFormatInstance();
                }
                for (SymbolVersion symbolVersion : SymbolVersion.VERSIONS) {
                    int versionRows = symbolVersion.rows;
                    if (versionRows == rows) {
                        int versionCols = symbolVersion.cols;
                        if (versionCols == columns) {
                            this.tertiary = symbolVersion;
                            if (bitMatrix.height != versionRows) {
                                throw new IllegalArgumentException("Dimension of bitMatrix must match the version size");
                            }
                            int blockRows = symbolVersion.blockRows;
                            int regionRows = versionRows / blockRows;
                            int blockCols = symbolVersion.blockCols;
                            int regionCols = versionCols / blockCols;
                            BitMatrix mappingMatrix = new BitMatrix(regionCols * blockCols, regionRows * blockRows);
                            for (int regionRow = 0; regionRow < regionRows; regionRow++) {
                                int rowOffset = regionRow * blockRows;
                                for (int regionCol = 0; regionCol < regionCols; regionCol++) {
                                    int colOffset = regionCol * blockCols;
                                    for (int i2 = 0; i2 < blockRows; i2++) {
                                        int readRow = (blockRows + 2) * regionRow + 1 + i2;
                                        int writeRow = rowOffset + i2;
                                        for (int i3 = 0; i3 < blockCols; i3++) {
                                            if (bitMatrix.get((blockCols + 2) * regionCol + 1 + i3, readRow)) {
                                                mappingMatrix.set(colOffset + i3, writeRow);
                                            }
                                        }
                                    }
                                }
                            }
                            this.primary = mappingMatrix;
                            // Starts with every module clear; getModuleValue marks each module as
                            // it is read.
                            this.secondary = new BitMatrix(mappingMatrix.width, mappingMatrix.height);
                            return;
                        }
                    }
                }
                throw FormatException.getFormatInstance();
            }
        }
        throw FormatException.getFormatInstance();
    }

    /**
     * Variant 11 with an initial capacity for the pending bytes; toString returns the collected
     * text.
     */
    public DispatchHelper(int capacity) {
        this.variant = 11;
        this.tertiary = StandardCharsets.ISO_8859_1;
        this.primary = new StringBuilder(capacity);
    }

    /**
     * Variant 13 for field decoding: a fresh DecodeState, a reusable output buffer, and the bits
     * to read.
     */
    public DispatchHelper(BitArray bitArray) {
        this.variant = 13;
        this.secondary = new DecodeState();
        this.tertiary = new StringBuilder();
        this.primary = bitArray;
    }
}
