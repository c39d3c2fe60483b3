// Media3's logger (androidx.media3.common.util.Log) under the renamed name that app.consent.MediaUtils calls for a DRM
// failure: an error line.
package v1;

public final class DrmLogger {
    private DrmLogger() {
    }

    public static void log(String tag, String message) {
        androidx.media3.common.util.Log.e(tag, message);
    }
}
