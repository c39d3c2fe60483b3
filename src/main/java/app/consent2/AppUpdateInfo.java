/*
 * Holds one snapshot of an app update: availability, install status, the offered version code,
 * download progress and four pending intents, two primary and two fallback. pendingIntentFor picks
 * the intent for a requested update type. intentStarted is the one mutable field;
 * AppUpdateManagerImpl.startUpdateFlow sets it so the same snapshot launches at most one flow.
 */
package app.consent2;

import android.app.PendingIntent;

public final class AppUpdateInfo {
    public final Integer availableVersionCode;
    public final long bytesDownloaded;
    public final PendingIntent flexibleFallbackIntent;
    public final PendingIntent flexibleIntent;
    public final PendingIntent immediateFallbackIntent;
    public final PendingIntent immediateIntent;
    public final int installStatus;
    public boolean intentStarted = false;
    public final long totalBytesToDownload;
    public final int updateAvailability;

    public AppUpdateInfo(int updateAvailability, int installStatus, Integer availableVersionCode, long bytesDownloaded, long totalBytesToDownload, PendingIntent immediateIntent, PendingIntent flexibleIntent, PendingIntent immediateFallbackIntent, PendingIntent flexibleFallbackIntent) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
        this.availableVersionCode = availableVersionCode;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
        this.immediateIntent = immediateIntent;
        this.flexibleIntent = flexibleIntent;
        this.immediateFallbackIntent = immediateFallbackIntent;
        this.flexibleFallbackIntent = flexibleFallbackIntent;
    }

    /**
     * Type 0 uses the flexible pair and type 1 the immediate pair; any other type gets null.
     * Within a pair the primary intent wins whenever it is non-null.
     */
    public final PendingIntent pendingIntentFor(AppUpdateOptionsImpl appUpdateOptionsImpl) {
        boolean z = true;
        if (appUpdateOptionsImpl.appUpdateType == 0) {
            PendingIntent pendingIntent = this.flexibleIntent;
            if (pendingIntent != null) {
                return pendingIntent;
            }
            // The fallback is returned only when the options allow asset pack deletion and
            // bytesDownloaded does not exceed totalBytesToDownload: 40 of 100 bytes gives the
            // fallback, 120 of 100 gives null.
            if (!appUpdateOptionsImpl.allowAssetPackDeletion || this.bytesDownloaded > this.totalBytesToDownload) {
                z = false;
            }
            if (z) {
                return this.flexibleFallbackIntent;
            }
            return null;
        } else if (appUpdateOptionsImpl.appUpdateType != 1) {
            return null;
        } else {
            PendingIntent pendingIntent2 = this.immediateIntent;
            if (pendingIntent2 != null) {
                return pendingIntent2;
            }
            if (!appUpdateOptionsImpl.allowAssetPackDeletion || this.bytesDownloaded > this.totalBytesToDownload) {
                z = false;
            }
            if (z) {
                return this.immediateFallbackIntent;
            }
            return null;
        }
    }
}
