package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import network.HashUtils

/** The view model of this owner's scope, made by [factory] when there is none yet, as [HashUtils.getViewModel]. */
fun <T : ViewModel> ViewModelStoreOwner.getViewModel(factory: ViewModelProvider.Factory, type: Class<T>): T =
    HashUtils.getViewModel(this, factory, type)
