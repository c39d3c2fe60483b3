/*
 * TabChangeListener is a function object called with a remote-config model, which it ignores. It
 * routes the URI held in the shared Ref holder through a new DeepLinkHandler wrapped in
 * WebUriMatcher, and a null URI is routed as Uri.EMPTY.
 */
package app.home.banner

import android.net.Uri
import app.remoteconfig.RemoteConfigBusinessModel
import app.search.SearchViewModel
import app.settings.WebUriMatcher
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import kotlin.jvm.internal.Ref

class TabChangeListener(
        val activity: HomeActivity,
        val sessionMgr: SearchViewModel,
        val uri: Ref.ObjectRef<Uri?>
) : (RemoteConfigBusinessModel) -> Unit {

    override fun invoke(it: RemoteConfigBusinessModel) {
        val navigator = activity.navigator
        WebUriMatcher(
                DeepLinkHandler(
                        navigator,
                        activity,
                        activity.featureFlagsConfiguration as app.settings.UiState,
                        sessionMgr.storeUseCase.selectedStore().id,
                        activity.endpoint,
                        null))
                .route(uri.element ?: Uri.EMPTY)
    }
}
