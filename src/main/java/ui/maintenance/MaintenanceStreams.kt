/*
 * Renames Rx scheduling calls and data-binding setters so the maintenance code reads like subject
 * code; nothing here chooses a scheduler.
 */
package ui.maintenance

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import io.reactivex.Observable
import io.reactivex.Scheduler

/** Subscribes on [scheduler] (the maintenance screen passes the io scheduler). */
internal fun <T : Any> Observable<T>.subscribeOnIo(scheduler: Scheduler): Observable<T> = subscribeOn(scheduler)

/** Delivers on [scheduler] (the maintenance screen passes the main-thread scheduler). */
internal fun <T : Any> Observable<T>.observeOnMainThread(scheduler: Scheduler): Observable<T> = observeOn(scheduler)

/** The maintenance screen writes its bound fields as it writes subjects. */
internal fun <T> ObservableField<T>.onNext(value: T) = set(value)

/**
 * The ObservableBoolean form, since that class is not an ObservableField and needs its own
 * overload.
 */
internal fun ObservableBoolean.onNext(value: Boolean) = set(value)

/**
 * Null until the field has been set, since it returns the field's get as it is.
 */
internal val <T> ObservableField<T>.value: T?
    get() = get()
