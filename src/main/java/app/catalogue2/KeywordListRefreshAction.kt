/*
 * Calls onStart on the owner's keyword product list view model and ignores the holder.
 */
package app.catalogue2

import app.settings.SingletonHolder

class KeywordListRefreshAction(private val owner: SearchContentsFragment) : (SingletonHolder) -> Unit {
    override fun invoke(holder: SingletonHolder) {
        owner.keywordProductListViewModel.onStart()
    }
}
