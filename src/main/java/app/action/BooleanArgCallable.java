/*
 * Deferred task that writes the captured flag onto the host session's account as its synced state
 * when called.
 */
package app.action;

import java.util.concurrent.Callable;
import kotlin.jvm.internal.Intrinsics;

public final class BooleanArgCallable implements Callable {
    public final AppSessionStateImpl host;
    public final boolean enabled;

    public BooleanArgCallable(AppSessionStateImpl appSessionStateImpl, boolean z) {
        this.host = appSessionStateImpl;
        this.enabled = z;
    }

    @Override
    public final Object call() {
        AppSessionStateImpl host = this.host;
        Intrinsics.checkNotNullParameter(host, "this$0");
        host.account.setSynced(enabled);
        // Unit is returned because a Callable must yield an object; the result carries no data.
        return kotlin.Unit.INSTANCE;
    }
}
