/*
 * Rx Action that writes one captured long into a settings store, with index selecting which
 * timestamp or id field of the delegate receives it. Each run makes exactly one delegate call;
 * nothing is published to a stream and nothing is returned.
 */
package app.action;

import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class LongArgRunnable implements Action {
    public final int index;
    public final SettingsStore host;
    public final long value;

    public LongArgRunnable(SettingsStore settingsStore, long j, int i) {
        this.index = i;
        this.host = settingsStore;
        // The long is passed through as given, with no unit or range check, so zero and negative
        // values are stored unchanged.
        this.value = j;
    }

    @Override
    public final void run() {
        int i = this.index;
        long j = this.value;
        SettingsStore host = this.host;
        // Indexes 0 to 5 map to fixed setters. Every other index, for example 6 or 99, lands in
        // the default and sets the session expiry, so a wrong index overwrites that field without
        // any error.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.delegate.setLaunchTimestamp(j);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.delegate.setLastPromptTime(j);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.delegate.setUserId(j);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.delegate.setUpdateTime(j);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.delegate.setInstallTime(j);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.delegate.setAuthExpiry(j);
                return;
            default:
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.delegate.setSessionExpiry(j);
                return;
        }
    }
}
