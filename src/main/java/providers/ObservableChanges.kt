/*
 * Bridges a data-binding Observable into an RxJava stream that is tied to its subscription.
 */
package providers

import androidx.databinding.Observable as BindingObservable
import androidx.databinding.ObservableField
import io.reactivex.Observable

/**
 * The values of [field], its current one first, then one for each change [source] reports; a
 * null value is skipped.
 */
fun <T : Any> observeChanges(source: BindingObservable, field: ObservableField<T>): Observable<T> =
    Observable.create { emitter ->
        field.get()?.let { emitter.onNext(it) }
        // Any change on source makes the callback read field again, so an unchanged value repeats:
        // two notifications with field at "a" emit "a" three times.
        val callback = object : BindingObservable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: BindingObservable?, propertyId: Int) {
                field.get()?.let { emitter.onNext(it) }
            }
        }
        source.addOnPropertyChangedCallback(callback)
        // Disposing the subscription removes the callback, so source no longer holds it.
        emitter.setCancellable { source.removeOnPropertyChangedCallback(callback) }
    }
