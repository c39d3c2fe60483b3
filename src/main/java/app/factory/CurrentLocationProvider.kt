/*
 * Publishes the device's latitude and longitude as an RxJava stream built on a Play Services
 * location client. Each subscription creates a new client and checks the location settings. If the
 * check succeeds, it asks for repeated updates through LocationUpdateCallback; if it fails, it
 * reads the last known location once. Every pair emitted is also stored in location, with a time
 * in lastTimestamp. When a subscription is disposed, restartStream removes the updates and puts a
 * fresh stream in place, so later observeLocation calls get a new observable.
 */
package app.factory

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import api.config.CompletionSignal
import com.google.android.gms.internal.location.zzbp
import com.google.android.gms.internal.location.zzce
import com.google.android.gms.location.LocationRequest
import app.oblanex.p0_2
import io.reactivex.internal.functions.Functions
import xc.LocationSettingsRequest
import xc.a
import xc.b0
import io.reactivex.Observable

@Suppress("UNCHECKED_CAST")
internal class CurrentLocationProvider(
    private val context: Context,
    private val permissionsManager: CompletionSignal
) : LocationDataManager {

    /**
     * Replaced by restartStream on each dispose, and observeLocation returns whichever instance is
     * current, so a subscriber that took the stream before a dispose keeps the old one.
     */
    private var stream: io.reactivex.internal.operators.observable.ObservableDoOnLifecycle<Pair<Double, Double>>
    /**
     * Assigned only inside a subscription; restartStream reads this and locationCallback, so a
     * dispose must follow a subscription, or lateinit access throws.
     */
    private lateinit var locationClient: zzbp
    private lateinit var locationCallback: LocationUpdateCallback
    /**
     * The time the request began, not when the fix arrived; it stays 0 until the first emission.
     */
    var lastTimestamp = 0L
    /**
     * The latest pair emitted, shared by both the update path and the last-location path; null
     * until then.
     */
    var location: Pair<Double, Double>? = null

    companion object {

        /** Also run as ActionRunnable's kind 4 when a location stream completes. */
        @SuppressLint("MissingPermission")
        @JvmStatic
        fun restartStream(provider: CurrentLocationProvider) {
            Log.i(CurrentLocationProvider::class.java.simpleName, "Dispose CurrentLocationStream, so we remove locationUpdates and create new Observable.")
            // Stops updates to the callback of the newest subscription, before the replacement
            // stream can register another.
            provider.locationClient.removeLocationUpdates(provider.locationCallback)
            val observable = Observable.create<Pair<Double, Double>> { emitter ->
                provider.locationClient = zzbp(provider.context)
                provider.requestLocation(emitter, System.currentTimeMillis())
            }
            // The dispose action calls restartStream again, so each replacement stream also
            // rebuilds itself when its subscriber leaves.
            provider.stream = io.reactivex.internal.operators.observable.ObservableDoOnLifecycle(observable, Functions.emptyConsumer()) { restartStream(provider) }
        }
    }

    init {
        // Deferred: nothing is requested until someone subscribes, and each subscriber starts its
        // own client and request.
        val observable = Observable.create<Pair<Double, Double>> { emitter ->
            locationClient = zzbp(context)
            requestLocation(emitter, System.currentTimeMillis())
        }
        stream = io.reactivex.internal.operators.observable.ObservableDoOnLifecycle(observable, Functions.emptyConsumer()) { restartStream(this) }
    }

    override fun observeLocation(): Observable<Pair<Double, Double>> = stream

    @SuppressLint("MissingPermission")
    private fun requestLocation(callback: io.reactivex.ObservableEmitter<Pair<Double, Double>>, timestamp: Long) {
        // Overwrites the shared field, so with two live subscriptions only the newest callback can
        // be removed by restartStream.
        locationCallback = LocationUpdateCallback(this, timestamp, callback)
        val settingsClient: com.google.android.gms.location.SettingsClient = zzce(context)
        val locationRequest = LocationRequest.create()
            .apply {
                b0(10000)
                p0_2.z1(102)
                a = 102
            }
        val request = LocationSettingsRequest(arrayListOf(locationRequest), false, false)
        // On failure it falls back to one read of the last known location instead of ongoing
        // updates, stamped with the failure time.
        settingsClient.checkLocationSettings(request)
            .addOnSuccessListener { locationClient.requestLocationUpdates(locationRequest, locationCallback, null) }
            .addOnFailureListener { requestLastLocation(callback, System.currentTimeMillis()) }
    }

    @SuppressLint("MissingPermission")
    private fun requestLastLocation(callback: io.reactivex.ObservableEmitter<Pair<Double, Double>>, timestamp: Long) {
        locationClient.lastLocation
            .addOnSuccessListener {
                // A null last location emits nothing, and the stream stays open with no values.
                it?.let { location ->
                    val new = Pair(location.latitude, location.longitude)
                    this.location = new
                    lastTimestamp = timestamp
                    callback.onNext(new)
                }
            }
            .addOnFailureListener { Log.e("LocationProvider", "Error: $it") }
    }
}
