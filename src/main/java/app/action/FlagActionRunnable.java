/*
 * Rx Action that writes one captured boolean into a settings store, with index choosing the
 * setting. It is also a ResultTask whose call reads the stored legacy search history. Each run
 * performs exactly one branch. Index 0 is the only branch that writes two settings, and index 2 is
 * the only one that goes to booleanSubject instead of the delegate.
 */
package app.action;

import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class FlagActionRunnable implements Action, completables.ResultTask {
    public final int index;
    public final SettingsStore host;
    public final boolean flag;

    public FlagActionRunnable(SettingsStore settingsStore, boolean z, int i) {
        this.index = i;
        this.host = settingsStore;
        this.flag = z;
    }

    @Override
    public final void run() {
        int i = this.index;
        boolean z = this.flag;
        SettingsStore host = this.host;
        // Indexes 0 to 6 each pick a branch; any other value, including a negative one such as -1
        // or a large one such as 42, falls to the default and sets dark mode.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(host, "this$0");
                // Notifications and chat take the same value, notifications first.
                host.delegate.setNotificationsEnabled(z);
                host.delegate.setChatEnabled(z);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.delegate.setFirstRunDone(z);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.booleanSubject.c(Boolean.valueOf(z));
                return;
            case 3:
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.delegate.setPrivacyAccepted(z);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.delegate.setPermissionGranted(z);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.delegate.setLocationEnabled(z);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.delegate.setVideoAutoplay(z);
                return;
            default:
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.delegate.setDarkMode(z);
                return;
        }
    }

    /** The two-step search history load's result: the search history kept on the device. */
    @Override
    public final Object call() {
        // call ignores index and flag, so every instance returns the same delegate read.
        return this.host.delegate.getLegacySearchHistory();
    }
}
