package el

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Observable
import io.reactivex.internal.operators.observable.ObservableHide
import io.reactivex.subjects.Subject
import network.HashUtils

/** [network.HashUtils] under its obfuscated name: u and t hand out a subject's read-only side. */
object a_2 {
    @JvmStatic fun <T : Any> u(subject: Subject<T>, source: Observable<T>): ObservableHide<T> = ObservableHide(source)

    @JvmStatic fun <T : Any> t(subject: Subject<T>, source: Observable<T>): ObservableHide<T> = ObservableHide(source)
}

/** The subject's read-only side, as [HashUtils.asObservable]. */
fun <T : Any> asObservable(subject: Subject<T>, source: Observable<T>): ObservableHide<T> = ObservableHide(source)

/** The view model of this fragment's scope, made by [factory] when there is none yet, as [HashUtils.getViewModel]. */
fun <T : ViewModel> Fragment.getViewModel(factory: ViewModelProvider.Factory, type: Class<T>): T =
    HashUtils.getViewModel(this, factory, type)
