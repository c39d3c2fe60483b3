/*
 * Holds two options in final fields that the constructor sets once. The overridden accessors only
 * return them, so an instance never changes.
 */
package app.consent2;

/**
 * The update options that {@link AppUpdateOptions#create()} builds: the update type (0 flexible, 1 immediate) and
 * whether asset packs may be deleted to make room.
 */
public final class AppUpdateOptionsImpl extends AppUpdateOptions {
    public final int appUpdateType;
    public final boolean allowAssetPackDeletion;

    /**
     * Values are stored as given, and appUpdateType is not checked.
     */
    public AppUpdateOptionsImpl(int appUpdateType, boolean allowAssetPackDeletion) {
        this.appUpdateType = appUpdateType;
        this.allowAssetPackDeletion = allowAssetPackDeletion;
    }

    @Override
    public boolean allowAssetPackDeletion() {
        return allowAssetPackDeletion;
    }

    @Override
    public int appUpdateType() {
        return appUpdateType;
    }
}
