// Stand-in for the OneTrust consent SDK's TV theme holder (no registry serves the SDK): keeps the theme settings
// handed to it.
package tvdata;

import org.json.JSONObject;

public class TvThemeConfigHolder {
    private static final TvThemeConfigHolder INSTANCE = new TvThemeConfigHolder();
    public JSONObject themeConfig = new JSONObject();

    public static TvThemeConfigHolder getInstance() {
        return INSTANCE;
    }
}
