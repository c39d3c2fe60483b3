/*
 * A ViewModelProvider.Factory that builds the requested ViewModel by running the initializers
 * registered for exactly that class.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelProvider

class ViewModelInitializerFactory(
    vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Every matching initializer runs; the last match decides the result.
        var viewModel: T? = null
        for (initializer in initializers) {
            // The class must match exactly, so an initializer registered for a supertype or
            // subtype never matches.
            if (initializer.viewModelClass == modelClass) {
                viewModel = initializer.initializer.invoke(extras) as? T
            }
        }
        // A failed as? cast gives null, which ends in the same IllegalArgumentException as no
        // match at all.
        return viewModel
            ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }
}
