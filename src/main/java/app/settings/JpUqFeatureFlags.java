/*
 * Gives Java callers the Japan flags as one static field, the same object as JpConfig2.INSTANCE.
 */
package app.settings;

/** The brand's feature flags for Japan: the Japan region's configuration, {@link JpConfig2}. */
public final class JpUqFeatureFlags {
    public static final FeatureFlagsConfiguration INSTANCE = JpConfig2.INSTANCE;

    private JpUqFeatureFlags() {
    }
}
