/*
 * A storage contract for the favourite l2 ids: a direct read, a replacing write, and a stream of
 * the current list and each later one.
 */
package app.product3

import io.reactivex.Observable

/** The l2 ids of every favourite, as last stored on the device. */
interface FavoriteAllLocal {
    fun get(): List<String>

    /** Replaces the stored ids; observers get the new list. */
    fun save(l2Ids: List<String>)

    /** The stored ids, then each list saved after them. */
    fun observe(): Observable<List<String>>
}
