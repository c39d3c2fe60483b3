/*
 * Adds to the bag and returns nothing, so, unlike BooleanParser.addTo, it cannot be chained.
 */
package util

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** Hands the subscription to [bag], which disposes it when the bag is cleared or disposed. */
fun Disposable.disposedBy(bag: CompositeDisposable) {
    bag.add(this)
}
