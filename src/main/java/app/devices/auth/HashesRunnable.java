/*
 * Writes one half of a hash Pair into DevicesAuthRepository's session when run. It implements both
 * the RxJava 2 and RxJava 3 Action interfaces, so one instance fits either library's completion
 * callbacks.
 */
package app.devices.auth;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class HashesRunnable implements io.reactivex.functions.Action, io.reactivex.rxjava3.functions.Action {
    public final int kind;
    public final DevicesAuthRepository owner;
    public final Pair hashes;

    /**
     * Stores the arguments as given. The null checks happen only in run, so bad input fails on
     * execution, not on construction.
     */
    public HashesRunnable(DevicesAuthRepository devicesAuthRepository, Pair pair, int i) {
        this.kind = i;
        this.owner = devicesAuthRepository;
        this.hashes = pair;
    }

    @Override
    public final void run() {
        // Kind 0 stores the Pair's first value as the login hash; any other kind stores the second
        // as the device hash. Each run writes exactly one of the two.
        switch (this.kind) {
            case 0:
                DevicesAuthRepository this$0 = this.owner;
                Pair hashes = this.hashes;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(hashes, "$hashes");
                this$0.session.setLoginHash((String) hashes.getFirst());
                return;
            default:
                DevicesAuthRepository this$02 = this.owner;
                Pair hashes2 = this.hashes;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(hashes2, "$hashes");
                this$02.session.setDeviceHash((String) hashes2.getSecond());
                return;
        }
    }
}
