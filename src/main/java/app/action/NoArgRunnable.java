/*
 * Rx Action that runs one argument-free delegate operation on a settings store, chosen by index:
 * tutorial reset, cache clear or offer clear.
 */
package app.action;

import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class NoArgRunnable implements Action {
    public final int index;
    public final SettingsStore host;

    public NoArgRunnable(SettingsStore settingsStore, int i) {
        this.index = i;
        this.host = settingsStore;
    }

    @Override
    public final void run() {
        int i = this.index;
        SettingsStore host = this.host;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.delegate.resetTutorial();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.delegate.clearCache();
                return;
            // Every index other than 0 and 1 clears the offer; an out-of-range index is not
            // rejected.
            default:
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.delegate.clearOffer();
                return;
        }
    }
}
