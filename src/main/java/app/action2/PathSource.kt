/*
 * Loads content for a path, delivering the converted model on a separate stream.
 */
package app.action2

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

interface PathSource<BUSINESS_MODEL : Any> {
    fun fetch(path: String): Completable
    fun observe(): Observable<BUSINESS_MODEL>
}
