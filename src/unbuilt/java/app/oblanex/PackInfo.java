/*
 * Abstract pack description with location, name and status; class initialization builds one
 * FeatureFlagsConfiguration.
 */
package app.oblanex;

public abstract class PackInfo {
    static {
        new FeatureFlagsConfiguration(1, null, null);
    }

    public abstract String getLocation();

    public abstract String getPackName();

    public abstract int getStatus();
}
