/*
 * Opens store selection for a result with the O2O key, using the dialog's navigator.
 */
package search.filter

import app.settings.SingletonHolder
import storeselection.StoreSelectionKey

internal class NavigatorActionHandler(val fragment: SearchFilterDialog) : (Any) -> Unit {
    /**
     * The argument must be a SingletonHolder, or the cast throws. Nothing inside it is used.
     */
    override fun invoke(holder: Any) = with(holder as SingletonHolder) {
        fragment.navigator.openStoreSelectionForResult(key = StoreSelectionKey.O2O)
    }
}
