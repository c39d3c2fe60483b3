/*
 * An interface with no state of its own; its two Observable properties let other code follow loads
 * that callers of warmUp or fetchAppStatus started.
 */
package remoteconfig

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The app's remote configuration as its users read it: warmUp fetches and activates the values,
 * fetchAppStatus loads the current config once (the startup's force-update and maintenance gates),
 * stream emits each config that is loaded and errors each load that fails.
 */
interface RemoteConfigSource<T> {
    val stream: Observable<T>
    val errors: Observable<Throwable>
    fun warmUp(): Completable
    fun fetchAppStatus(): Single<T>
}
