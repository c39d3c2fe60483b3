/*
 * Rx Action that logs the session account out, passing both captured booleans through unchanged,
 * and then publishes false on the logged-in stream.
 */
package app.action;

import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class FlagUpdateRunnable implements Action {
    public final AppSessionStateImpl host;
    public final boolean enabled;
    public final boolean force;

    public FlagUpdateRunnable(AppSessionStateImpl appSessionStateImpl, boolean z, boolean z2) {
        this.host = appSessionStateImpl;
        this.enabled = z;
        this.force = z2;
    }

    @Override
    public final void run() {
        AppSessionStateImpl host = this.host;
        Intrinsics.checkNotNullParameter(host, "this$0");
        host.account.logout(enabled, force);
        // Sent after logout, whatever enabled and force were.
        host.loggedInSubject.onNext(Boolean.FALSE);
    }
}
