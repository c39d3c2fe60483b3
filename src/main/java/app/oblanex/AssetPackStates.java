/*
 * Abstract view of asset pack states mapped by string key, plus a total byte count.
 */
package app.oblanex;

import com.google.android.play.core.assetpacks.AssetPackState;

import java.util.Map;

public abstract class AssetPackStates {
    public abstract Map<String, AssetPackState> getPackStates();

    public abstract long getTotalBytes();
}
