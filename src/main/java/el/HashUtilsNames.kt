// Names under the obfuscated package `el` that the code calls as top-level functions.
package el

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Observable
import io.reactivex.internal.operators.observable.ObservableHide
import io.reactivex.subjects.Subject
import network.HashUtils

/** The subject's read-only side, as [HashUtils.asObservable]. */
fun <T : Any> asObservable(subject: Subject<T>, source: Observable<T>): ObservableHide<T> = ObservableHide(source)

/** The view model of this fragment's scope, made by [factory] when there is none yet, as [HashUtils.getViewModel]. */
fun <T : ViewModel> Fragment.getViewModel(factory: ViewModelProvider.Factory, type: Class<T>): T =
    HashUtils.getViewModel(this, factory, type)
