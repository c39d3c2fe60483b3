// Stand-in for the OneTrust consent SDK's TV data holder (no registry serves the SDK): one per process, made by its
// first user; the consent data it would load came from the SDK's server, so it holds none.
package tvdata;

import android.content.Context;

public class TvDataHolder {
    public static TvDataHolder instance;
    private Context context;

    public void init(Context host) {
        context = host.getApplicationContext();
    }
}
