package app.data

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

/**
 * Pages items of one id from a source and streams what has been stored for that id
 * (the review use case reads reviews through it).
 */
interface DataManager<T, CountsT> {

    /** Loads [limit] items after the first [offset] for [id]; completes once they are stored. */
    fun fetch(id: String, limit: Int?, offset: Int?): Completable

    /** Emits what is stored for [id], each time it changes. */
    fun observe(id: String): Observable<T & Any>
}
