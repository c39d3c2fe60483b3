/*
 * Forwards each location update to an RxJava emitter and records it on the provider.
 */
package app.factory

import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationCallback
import io.reactivex.ObservableEmitter

internal class LocationUpdateCallback(
    private val networkManager: CurrentLocationProvider,
    private val lastTimestamp: Long,
    emitter: ObservableEmitter<Pair<Double, Double>>
) : LocationCallback() {

    private val callback: ObservableEmitter<Pair<Double, Double>> = emitter

    override fun onLocationResult(locationResult: LocationResult) {
        // Results without a last location are dropped. Otherwise the provider's timestamp is set
        // to the subscription start time given here, which is the same value on every update.
        locationResult.lastLocation?.run {
            val pair = Pair(latitude, longitude)
            networkManager.location = pair
            networkManager.lastTimestamp = lastTimestamp
            callback.onNext(pair)
        }
    }
}
