package app.remoteconfig

import android.net.Uri
import observables.ReadOnlyObservable
import streams.EventStream

/**
 * Read-only event streams are exposed as ReadOnlyObservable, and refresh events are exposed as
 * EventStream.
 */
interface AppStartView {
    fun setLoading(flag: Boolean)
    fun isFeatureEnabled(): Boolean
    fun getToastEvents(): ReadOnlyObservable<String>
    fun getNavigationEvents(): ReadOnlyObservable<String>
    fun getRefreshEvents(): EventStream<String>
    fun showMessage(message: String)
    fun openDeeplink(deeplink: Uri)
    fun dismiss()
}
