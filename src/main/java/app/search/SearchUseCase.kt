package app.search

import android.net.Uri
import app.catalogue.ViewStateSource
import app.remoteconfig.RemoteConfigBusinessModel
import storeselection.StoreSelection
import io.reactivex.internal.operators.observable.ObservableHide

/**
 * Deep link and remote config values arrive on streams filled by the handle and load calls.
 */
interface SearchUseCase: ViewStateSource {
    fun getSearchState(): StoreSelection
    fun submitSearchQuery(queryString: String?)
    fun getDeepLinkFlow(): ObservableHide<Uri?>
    fun handleAffiliateUri(deepLink: Uri?)
    fun getRemoteConfigState(): ObservableHide<RemoteConfigBusinessModel>
    fun loadRemoteConfig()
    fun isOnboarded(): Boolean

    /** HomeActivity's names: a push tap marks its message read, and loads the config if none arrived. */
    fun showSearchLoading(messageId: String?) = submitSearchQuery(messageId)
    fun cancelLoading() = loadRemoteConfig()
}
