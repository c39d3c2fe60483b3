// Stand-in for the OneTrust consent SDK's TV settings store (no registry serves the SDK): the theme settings the SDK
// saved from its server, read from its preferences; none can be downloaded here, so it holds an empty theme.
package tvdata;

import android.content.Context;
import org.json.JSONException;
import org.json.JSONObject;

public class TvConfigStore {
    private static final TvConfigStore INSTANCE = new TvConfigStore();
    private static final String PREFERENCES = "com.lansano.otpublishers.headless.preferenceOT_SDK_APP_CONFIGURATION";

    public static TvConfigStore getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    /** The saved TV theme settings, or an empty object. */
    public JSONObject getThemeConfig(Context context) {
        String saved = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString("OTT_TV_THEME", null);
        if (saved != null) {
            try {
                return new JSONObject(saved);
            } catch (JSONException e) {
                return new JSONObject();
            }
        }
        return new JSONObject();
    }
}
