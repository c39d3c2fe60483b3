/*
 * Rx Action that applies one captured int to a settings store by index, and a ResultTask whose
 * call returns that int boxed. The constructor takes the value before the index, so new
 * IndexActionRunnable(store, 5, 0) targets the version code with value 5.
 */
package app.action;

import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class IndexActionRunnable implements Action, completables.ResultTask {
    public final int index;
    public final SettingsStore host;
    public final int value;

    public IndexActionRunnable(SettingsStore settingsStore, int i, int i2) {
        this.index = i2;
        this.host = settingsStore;
        this.value = i;
    }

    @Override
    public final void run() {
        int i = this.index;
        int i2 = this.value;
        SettingsStore host = this.host;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(host, "this$0");
                // only stored and published while the current value is not negative
                if (!(host.delegate.getVersionCode() < 0)) {
                    host.delegate.setVersionCode(i2);
                    host.integerSubject.c(i2);
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.delegate.setRetryCount(i2);
                return;
            // Any index above 1, or a negative one, publishes to intSubject without writing to the
            // delegate.
            default:
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.intSubject.c(i2);
                return;
        }
    }

    /** The two-step load's result: the value that the action was given. */
    @Override
    public final Object call() {
        return Integer.valueOf(this.value);
    }
}
