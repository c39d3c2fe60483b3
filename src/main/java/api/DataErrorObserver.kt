/*
 * A hot PublishSubject: a subscriber gets only the errors sent after it subscribes, none from
 * before.
 */
package api

import io.reactivex.subjects.PublishSubject

/**
 * Where the data layer reports the errors it meets and does not hand to a caller; the app
 * subscribes to [errors] once and sends each one to the crash reporter.
 */
class DataErrorObserver {

    val errors: PublishSubject<Exception> = PublishSubject.create()
}
