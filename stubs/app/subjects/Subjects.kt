// RxJava 2's PublishSubject.create() under the renamed name `app.subjects.Subjects`; hands on to the real one.
package app.subjects

import io.reactivex.subjects.PublishSubject

object Subjects {
    fun create(): PublishSubject<Any> = PublishSubject.create()
}
