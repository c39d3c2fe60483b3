/*
 * Gathers static helpers that build log and error strings from mixed values, pass exceptions with
 * a prefixed message builder on to separate logging classes, write single SharedPreferences
 * entries and do small view and fragment work. Most string helpers either start a new
 * StringBuilder from their first argument or append to a builder the caller passes in. In the
 * second case that builder keeps the added text after the call. The one instance method gives
 * ExoPlayer a media DRM object for a scheme UUID, logging and returning a dummy when the platform
 * DRM cannot be built. The class declares no fields, so its methods share no state.
 */
package app.consent;

import android.content.SharedPreferences;
import android.media.UnsupportedSchemeException;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.media3.exoplayer.drm.UnsupportedDrmException;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.zzbl;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;

import guard.DoubleClickGuard;
import app.consent2.ErrorLogger;
import v1.DrmLogger;
import app.util.DebugLogger;

/**
 * Instances act as an ExoMediaDrm.Provider; every other member is static and needs no instance.
 */
public final class MediaUtils implements androidx.media3.exoplayer.drm.ExoMediaDrm.Provider {

    /**
     * Wraps the message in a new builder and hands it, with the exception, tag and level, to
     * DoubleClickGuard, which decides how it is written.
     */
    public static void logJsonException(String message, JSONException e, String tag, int level) {
        StringBuilder sb = new StringBuilder(message);
        DoubleClickGuard.logException(e, sb, tag, level);
    }

    /**
     * The caller's builder is changed before logging, so passing the same builder again logs the
     * earlier text a second time.
     */
    public static void logError(StringBuilder sb, String message, String tag) {
        sb.append(message);
        android.util.Log.e(tag, sb.toString());
    }

    public static void appendAll(StringBuilder sb, String str1, String str2, String str3, String str4) {
        sb.append(str1);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
    }

    public static androidx.fragment.app.FragmentTransaction createTransaction(FragmentManager fragmentManager, FragmentManager transferTo) {
        // Calling getClass throws NullPointerException when fragmentManager is null, so a null
        // first manager fails here even though only transferTo opens the transaction.
        fragmentManager.getClass();
        return transferTo.beginTransaction();
    }

    public static StringBuilder buildLongStringBuilder(String str1, int val1, String str2, int val2, String str3) {
        StringBuilder sb = new StringBuilder(str1);
        sb.append(val1);
        sb.append(str2);
        sb.append(val2);
        sb.append(str3);
        return sb;
    }

    public static Object getValueAt(zzbl enumConstant, int offset, List list, int index) {
        // The enum constant's name, the offset and the list go to zzh.zzh before the lookup;
        // list.get then throws IndexOutOfBoundsException for an index outside 0 to size minus one.
        com.google.android.gms.internal.measurement.zzh.zzh(enumConstant.name(), offset, list);
        return list.get(index);
    }

    public static String concatIntStringInt(String str1, int val1, String str2, int val2) {
        StringBuilder sb = new StringBuilder(str1);
        sb.append(val1);
        sb.append(str2);
        sb.append(val2);
        return sb.toString();
    }

    public static String concatWithCapacity(int capacity, String str1, int val1) {
        // The capacity only sizes the first buffer, which grows as needed; a negative value throws
        // NegativeArraySizeException.
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(str1).append(val1);
        return sb.toString();
    }

    public static HashMap mapOfPairs(String key1, String value1, String key2, String value2) {
        // If key1 equals key2, the second put replaces the first, leaving one entry that holds
        // value2.
        HashMap map = new HashMap();
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }


    public static View inflateView(RecyclerView recyclerView, int layoutResource, RecyclerView parent, boolean attachToParent) {
        // The context comes from recyclerView while parent supplies the layout params; with
        // attachToParent true, inflate returns parent rather than the new view.
        return LayoutInflater.from(recyclerView.getContext()).inflate(layoutResource, parent, attachToParent);
    }

    // Throws a ClassCastException for any non-null value.
    public static void assertIsNull(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    public static void putBooleanPref(SharedPreferences prefs, String key, boolean value) {
        // apply changes the in-memory preferences at once and writes to disk in the background,
        // reporting no failure.
        prefs.edit().putBoolean(key, value).apply();
    }

    public static String concatInt(String str, int val) {
        return new StringBuilder(str).append(val).toString();
    }

    public static int scaleAndOffset(int a, int b, int c, int d) {
        // Multiplies before dividing, so truncation happens only once: a=7, b=3, c=4, d=1 gives
        // 21/4=5, then 6. A c of zero throws ArithmeticException, and a*b wraps around when it
        // exceeds the int range.
        return (a * b / c) + d;
    }

    public static String appendCharToString(StringBuilder sb, String str, char c) {
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }

    public static void putStringPref(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public static String concatUri(String str, Uri uri) {
        return new StringBuilder(str).append(uri).toString();
    }

    public static String appendListAndChar(StringBuilder sb, List list, char c) {
        // A List is appended through its toString, so a list of a and b adds "[a, b]" before the
        // char.
        sb.append(list);
        sb.append(c);
        return sb.toString();
    }

    public static String concat(String a, String b) {
        return new StringBuilder(a).append(b).toString();
    }

    public static String appendBooleanAndChar(StringBuilder sb, boolean val, char c) {
        sb.append(val);
        sb.append(c);
        return sb.toString();
    }

    public static String concatClass(String str, Class cls) {
        return new StringBuilder(str).append(cls).toString();
    }

    public static String concatFragment(String str1, Fragment fragment, String str2) {
        return new StringBuilder(str1).append(fragment).append(str2).toString();
    }

    public static StringBuilder buildConcatBuilder(String str1, String str2, String str3) {
        return new StringBuilder(str1).append(str2).append(str3);
    }

    public static String concatIntAndString(String str1, int val, String str2) {
        return new StringBuilder(str1).append(val).append(str2).toString();
    }

    public static String appendThreeAndGet(StringBuilder sb, String str1, String str2, String str3) {
        sb.append(str1);
        sb.append(str2);
        sb.append(str3);
        return sb.toString();
    }

    public static StringBuilder buildStringBuilder(String str1, int val, String str2) {
        return new StringBuilder(str1).append(val).append(str2);
    }

    public static String concatThrowable(String str, Throwable cause) {
        return new StringBuilder(str).append(cause).toString();
    }

    public static void logException(String message, Exception e, String tag, int level) {
        StringBuilder sb = new StringBuilder(message);
        // Same wrapping as logJsonException, but it accepts any Exception and sends it to
        // ErrorLogger.
        ErrorLogger.logException(e, sb, tag, level);
    }

    public static void logJsonError(String message, JSONException e, String tag, int level) {
        StringBuilder sb = new StringBuilder(message);
        // Sends to DebugLogger instead, so the three logging helpers differ only in the class they
        // call and the exception type they accept.
        DebugLogger.logJsonError(e, sb, tag, level);
    }


    // Falls back to a dummy DRM instance when the framework DRM cannot be created.
    @Override
    public androidx.media3.exoplayer.drm.ExoMediaDrm acquireExoMediaDrm(UUID uuid) {
        UnsupportedDrmException failure;
        try {
            // newInstance throws UnsupportedDrmException when the platform cannot support or
            // create DRM for this scheme.
            return androidx.media3.exoplayer.drm.FrameworkMediaDrm.newInstance(uuid);
        } catch (UnsupportedDrmException e) {
            try {
                // Rethrowing keeps the original reason code and chains the cause, so both catch
                // branches leave an UnsupportedDrmException in failure.
                throw new UnsupportedDrmException(e.reason, e);
            } catch (UnsupportedDrmException e2) {
                failure = e2;
            }
        } catch (Exception e3) {
            try {
                // Any other exception is recast with REASON_INSTANTIATION_ERROR as its reason.
                throw new UnsupportedDrmException(UnsupportedDrmException.REASON_INSTANTIATION_ERROR, e3);
            } catch (UnsupportedDrmException e4) {
                failure = e4;
            }
        }
        DrmLogger.log("FrameworkMediaDrm", "Failed to instantiate a FrameworkMediaDrm for uuid: " + uuid + ".");
        // Returning a dummy instead of throwing gives the caller a usable non-null ExoMediaDrm on
        // the failure path.
        return new androidx.media3.exoplayer.drm.DummyExoMediaDrm();
    }
}
