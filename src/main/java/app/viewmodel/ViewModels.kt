/*
 * A Java-callable ViewModelProvider lookup that takes the store directly; a store already holding
 * the type returns that instance without calling the factory.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

/** Looks view models up in a given store, such as an activity's, to share them between its fragments. */
object ViewModels {

    @JvmStatic
    fun <T : ViewModel> get(store: ViewModelStore, factory: ViewModelProvider.Factory, type: Class<T>): T =
        ViewModelProvider(store, factory)[type]
}
