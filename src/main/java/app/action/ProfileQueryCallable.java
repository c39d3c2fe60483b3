/*
 * Callable that reads a single value from a settings store's delegate, with index choosing which
 * of twenty-one getters runs, and returns it as an Object. Indexes 0 to 19 are fixed, and every
 * other index reads the remaining quota. It writes nothing and publishes nothing, so calling it
 * again only repeats the read.
 */
package app.action;

import java.util.concurrent.Callable;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileQueryCallable implements Callable {
    public final int index;
    public final SettingsStore host;

    public ProfileQueryCallable(SettingsStore settingsStore, int i) {
        this.index = i;
        this.host = settingsStore;
    }

    @Override
    public final Object call() {
        int i = this.index;
        SettingsStore host = this.host;
        // The result type depends on the index, so the caller must cast to whatever that getter
        // returns; if a getter returns a primitive, Java boxes it here.
        switch (i) {
            case 0:
                // Each branch repeats the null check on host, so a null store throws before any
                // getter runs.
                Intrinsics.checkNotNullParameter(host, "this$0");
                return host.delegate.getDarkMode();
            case 1:
                Intrinsics.checkNotNullParameter(host, "this$0");
                return host.delegate.getPermissionGranted();
            case 2:
                Intrinsics.checkNotNullParameter(host, "this$0");
                return host.delegate.getVideoSetting();
            case 3:
                Intrinsics.checkNotNullParameter(host, "this$0");
                return host.delegate.getRegion();
            case 4:
                Intrinsics.checkNotNullParameter(host, "this$0");
                return host.delegate.getLastSyncTime();
            case 5:
                Intrinsics.checkNotNullParameter(host, "this$0");
                return host.delegate.getAuthExpiry();
            case 6:
                Intrinsics.checkNotNullParameter(host, "this$0");
                return host.delegate.getFirstRunDone();
            case 7:
                Intrinsics.checkNotNullParameter(host, "this$0");
                return host.delegate.getChatSetting();
            case 8:
                Intrinsics.checkNotNullParameter(host, "this$0");
                return host.delegate.getAdsId();
            case 9:
                Intrinsics.checkNotNullParameter(host, "this$0");
                return host.delegate.getUpdateTime();
            case 10:
                Intrinsics.checkNotNullParameter(host, "this$0");
                return host.delegate.getInstallTime();
            case 11:
                Intrinsics.checkNotNullParameter(host, "this$0");
                return host.delegate.getLocaleTag();
            case 12:
                Intrinsics.checkNotNullParameter(host, "this$0");
                // Reads the push token that IdArgRunnable writes with setFcmToken at its index 0.
                return host.delegate.getFcmToken();
            case 13:
                Intrinsics.checkNotNullParameter(host, "this$0");
                return host.delegate.getSessionExpiry();
            case 14:
                Intrinsics.checkNotNullParameter(host, "this$0");
                return host.delegate.getVideoAutoplay();
            case 15:
                Intrinsics.checkNotNullParameter(host, "this$0");
                return host.delegate.getLastPromptTime();
            case 16:
                Intrinsics.checkNotNullParameter(host, "this$0");
                return host.delegate.getLaunchId();
            case 17:
                Intrinsics.checkNotNullParameter(host, "this$0");
                return host.delegate.getCategory();
            case 18:
                Intrinsics.checkNotNullParameter(host, "this$0");
                return host.delegate.getLaunchTimestamp();
            case 19:
                Intrinsics.checkNotNullParameter(host, "this$0");
                return host.delegate.getPrivacyAccepted();
            // Index 20, 21 or -1 all end here, so a caller using a wrong index gets the quota and
            // no error.
            default:
                Intrinsics.checkNotNullParameter(host, "this$0");
                return host.delegate.getQuotaRemaining();
        }
    }
}
