/*
 * Either resets or merges DevicesAuthRepository's account session, chosen by kind, and works as an
 * RxJava 2 or RxJava 3 Action.
 */
package app.devices.auth;

import app.action.AccountPrefs;
import kotlin.jvm.internal.Intrinsics;

public final class ResetRunnable implements io.reactivex.functions.Action, io.reactivex.rxjava3.functions.Action {
    public final int kind;
    public final DevicesAuthRepository owner;

    public ResetRunnable(DevicesAuthRepository devicesAuthRepository, int i) {
        this.kind = i;
        this.owner = devicesAuthRepository;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                DevicesAuthRepository this$0 = this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                AccountPrefs accountPrefs = this$0.session;
                // Clears the account first and then nulls both hashes, so after this branch
                // neither stored hash survives.
                accountPrefs.clearAccount(true, true);
                accountPrefs.setDeviceHash(null);
                accountPrefs.setLoginHash(null);
                return;
            default:
                DevicesAuthRepository this$02 = this.owner;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Any kind other than 0 copies the repository's settings into the session through
                // mergeFrom and clears nothing.
                this$02.session.mergeFrom(this$02.settings);
                return;
        }
    }
}
