/*
 * Holds the two schedulers and the source as public final fields set once by the constructor; it
 * has no methods, so users read the fields directly.
 */
package l2;

import io.reactivex.Scheduler;
import remoteconfig.RemoteConfigSource;

/**
 * The remote-config observer that each activity injector builds (ApplicationComponent.startRemoteConfigObserver):
 * the remote configuration, read on the io scheduler and delivered on the main one.
 */
public final class RemoteConfigObserver {
    public final Scheduler ioScheduler;
    public final Scheduler mainScheduler;
    public final RemoteConfigSource<?> remoteConfig;

    public RemoteConfigObserver(Scheduler ioScheduler, Scheduler mainScheduler, RemoteConfigSource<?> remoteConfig) {
        this.ioScheduler = ioScheduler;
        this.mainScheduler = mainScheduler;
        this.remoteConfig = remoteConfig;
    }
}
