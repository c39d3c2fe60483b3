/*
 * Two helpers: one gets a view model scoped to an owner, the other runs a fragment transaction.
 */
package common

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** The view model of type [T] held by [owner], created by [factory] when there is none yet. */
inline fun <reified T : ViewModel> getViewModel(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory): T =
    ViewModelProvider(owner, factory).get(T::class.java)

/** Runs [block] in one transaction and commits it. */
inline fun FragmentManager.inTransaction(block: FragmentTransaction.() -> Unit) {
    // commit schedules the transaction to run later on the main thread and throws if the manager
    // has already saved its state.
    beginTransaction().apply(block).commit()
}
