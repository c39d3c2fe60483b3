/*
 * An RxJava Supplier whose get builds the completable for one kind of step from two untyped
 * values. For kind 14 it reads the device and login hashes from the repository's session. It then
 * either completes at once or returns the API call that moves the given uid over to those hashes.
 */
package androidx.fragment.app;

import app.devices.auth.DevicesAuthRepository;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Supplier;

/**
 * The app's merged deferred steps, selected by {@code kind}, on two values. Kind 14: the push
 * channel uid that the previous app version registered moves over to this device's hashes.
 */
public final class e_2 implements Supplier<CompletableSource> {
    public final int kind;
    public final Object first;
    public final Object second;

    public e_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public CompletableSource get() {
        switch (kind) {
            case 14: {
                // Kind 14 expects the uid first and the repository second; swapped values throw
                // ClassCastException here.
                String channelUid = (String) first;
                DevicesAuthRepository repository = (DevicesAuthRepository) second;
                String deviceHash = repository.session.getDeviceHash();
                String loginHash = repository.session.getLoginHash();
                // Nothing to move: no uid was left behind, or this device holds no hashes yet.
                if (channelUid.isEmpty() || deviceHash == null || loginHash == null) {
                    return Completable.complete();
                }
                return repository.api.migrateChannelUid(deviceHash, loginHash, channelUid);
            }
            default:
                // Unknown kinds throw AssertionError carrying the kind when get is called.
                throw new AssertionError(kind);
        }
    }
}
