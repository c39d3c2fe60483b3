package app.action;

import java.util.concurrent.Callable;
import ts.i_2;

/**
 * Returns one setting from the delegate chosen by index; indexes 0 through 19 map to distinct
 * getters and any higher index returns the remaining quota.
 */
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
        switch (i) {
            case 0:
                i_2.f(host, "this$0");
                return host.delegate.getDarkMode();
            case 1:
                i_2.f(host, "this$0");
                return host.delegate.getPermissionGranted();
            case 2:
                i_2.f(host, "this$0");
                return host.delegate.getVideoSetting();
            case 3:
                i_2.f(host, "this$0");
                return host.delegate.getRegion();
            case 4:
                i_2.f(host, "this$0");
                return host.delegate.getLastSyncTime();
            case 5:
                i_2.f(host, "this$0");
                return host.delegate.getAuthExpiry();
            case 6:
                i_2.f(host, "this$0");
                return host.delegate.getFirstRunDone();
            case 7:
                i_2.f(host, "this$0");
                return host.delegate.getChatSetting();
            case 8:
                i_2.f(host, "this$0");
                return host.delegate.getAdsId();
            case 9:
                i_2.f(host, "this$0");
                return host.delegate.getUpdateTime();
            case 10:
                i_2.f(host, "this$0");
                return host.delegate.getInstallTime();
            case 11:
                i_2.f(host, "this$0");
                return host.delegate.getLocaleTag();
            case 12:
                i_2.f(host, "this$0");
                return host.delegate.getFcmToken();
            case 13:
                i_2.f(host, "this$0");
                return host.delegate.getSessionExpiry();
            case 14:
                i_2.f(host, "this$0");
                return host.delegate.getVideoAutoplay();
            case 15:
                i_2.f(host, "this$0");
                return host.delegate.getLastPromptTime();
            case 16:
                i_2.f(host, "this$0");
                return host.delegate.getLaunchId();
            case 17:
                i_2.f(host, "this$0");
                return host.delegate.getCategory();
            case 18:
                i_2.f(host, "this$0");
                return host.delegate.getLaunchTimestamp();
            case 19:
                i_2.f(host, "this$0");
                return host.delegate.getPrivacyAccepted();
            default:
                i_2.f(host, "this$0");
                return host.delegate.getQuotaRemaining();
        }
    }
}
