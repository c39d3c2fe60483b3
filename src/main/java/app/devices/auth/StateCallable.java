/*
 * Reads auth state from DevicesAuthRepository when call runs, not when the instance is built, so
 * each call sees the current session, device id and hash builder. The kind field picks one read
 * per instance. The Boolean kinds compare a freshly derived value with a stored hash, so they tell
 * whether the stored value is out of date.
 */
package app.devices.auth;

import kotlin.Pair;
import java.util.concurrent.Callable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reads session state by kind. Kind 1 completes the pending events before reading the member id, while
 * kind 3 reads it without completing them. Kinds 2 and 4 return Booleans, and kind 5 returns a Pair.
 */
public final class StateCallable implements Callable {
    public final int kind;
    public final DevicesAuthRepository owner;

    public StateCallable(DevicesAuthRepository devicesAuthRepository, int i) {
        this.kind = i;
        this.owner = devicesAuthRepository;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Kind 0 and the default branch (kind 6 and above, or negative) return the stored device
        // hash and login hash as is, which may be null.
        switch (this.kind) {
            case 0:
                DevicesAuthRepository this$0 = this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                return this$0.session.getDeviceHash();
            case 1:
                DevicesAuthRepository this$02 = this.owner;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // pendingEvents is completed before the member id is read, so it is completed even
                // if getMemberId then throws.
                this$02.pendingEvents.onComplete();
                return this$02.session.getMemberId();
            case 2:
                DevicesAuthRepository this$03 = this.owner;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                String deviceId = this$03.deviceIdProvider.getDeviceId();
                // Example: for device id "abc", a stored hash of "abc" gives false, and a stored
                // "xyz" or null gives true. An empty device id gives false whatever is stored.
                return Boolean.valueOf(deviceId.length() > 0 && !Intrinsics.areEqual(deviceId, this$03.session.getDeviceHash()));
            case 3:
                DevicesAuthRepository this$04 = this.owner;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                return this$04.session.getMemberId();
            case 4:
                DevicesAuthRepository this$05 = this.owner;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                String buildDeviceHash = this$05.buildDeviceHash(null);
                // Same rule as kind 2, but it compares a hash built with a null argument against
                // the stored login hash.
                return Boolean.valueOf(buildDeviceHash.length() > 0 && !Intrinsics.areEqual(buildDeviceHash, this$05.session.getLoginHash()));
            case 5:
                DevicesAuthRepository this$06 = this.owner;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                String deviceId2 = this$06.deviceIdProvider.getDeviceId();
                // The device id is read once and used for both halves, so the Pair's two values
                // come from the same id within a call.
                return new Pair(deviceId2, this$06.buildDeviceHash(deviceId2));
            default:
                DevicesAuthRepository this$07 = this.owner;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                return this$07.session.getLoginHash();
        }
    }
}
