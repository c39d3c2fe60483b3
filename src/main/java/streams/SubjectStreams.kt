/*
 * Gives readers a stream as a SubjectObservable over the given source.
 */
package streams

import io.reactivex.ObservableSource
import io.reactivex.subjects.Subject
import observables.SubjectObservable

object SubjectStreams {

    /** The subject as a stream that readers cannot publish to. */
    @JvmStatic
    fun <T> asObservable(subject: Subject<T>, source: ObservableSource<T>): SubjectObservable<T> = SubjectObservable(source)
}
