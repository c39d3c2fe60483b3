/*
 * Supplies the device position as a stream of latitude and longitude pairs.
 */
package app.factory
import io.reactivex.Observable


interface LocationDataManager {

    fun observeLocation(): Observable<Pair<Double, Double>>
}
