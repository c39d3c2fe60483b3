package app.search

import android.net.Uri
import app.catalogue.ViewStateSource
import app.remoteconfig.RemoteConfigBusinessModel
import or.a0_2
import storeselection.StoreSelection

/**
 * Deep link and remote config values arrive on streams filled by the handle and load calls.
 */
interface SearchUseCase: ViewStateSource {
    fun getSearchState(): StoreSelection
    fun submitSearchQuery(queryString: String?)
    fun getDeepLinkFlow(): a0_2<Uri?>
    fun handleAffiliateUri(deepLink: Uri?)
    fun getRemoteConfigState(): a0_2<RemoteConfigBusinessModel>
    fun loadRemoteConfig()
    fun isOnboarded(): Boolean

    /** HomeActivity's names: a push tap marks its message read, and loads the config if none arrived. */
    fun showSearchLoading(messageId: String?) = submitSearchQuery(messageId)
    fun cancelLoading() = loadRemoteConfig()
}
