// Stand-in for the OneTrust consent SDK's TV theme (no registry serves the SDK): holds the theme settings handed to
// it; with no downloaded settings, the SDK's default look applies.
package tvdata;

import android.content.Context;
import org.json.JSONObject;

public class OTThemeConfigProvider {
    private static final OTThemeConfigProvider INSTANCE = new OTThemeConfigProvider();
    public JSONObject themeConfig = new JSONObject();
    /** The filter icon's colours (a UIProperty.a_2) and the vendor list title (a UIProperty.k_2). */
    public Object filterIconProperty = new com.lansano.otpublishers.headless.UI.UIProperty.a_2();
    public Object titleProperty;

    public static OTThemeConfigProvider getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        if (themeConfig == null) {
            themeConfig = new JSONObject();
        }
    }
}
