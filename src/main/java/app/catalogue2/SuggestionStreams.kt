package app.catalogue2

import io.reactivex.Observable
import io.reactivex.subjects.Subject

/** This subject's emissions, without its subject side. */
internal fun <T : Any> Subject<T>.asObservable(): Observable<T> = hide()
