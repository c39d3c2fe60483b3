package app.remoteconfig

import android.net.Uri
import observables.ReadOnlyObservable
import streams.EventStream

/**
 * Read-only event streams are exposed as ReadOnlyObservable, and refresh events are exposed as
 * EventStream. Navigation events carry the (previous, current) pair, refresh events whether the
 * app may go on (no blocking gate).
 */
interface AppStartView {
    fun setLoading(flag: Boolean)
    fun isFeatureEnabled(): Boolean
    fun getToastEvents(): ReadOnlyObservable<String>
    fun getNavigationEvents(): ReadOnlyObservable<Pair<String, String>>
    fun getRefreshEvents(): EventStream<Boolean>
    fun showMessage(message: String)
    fun openDeeplink(deeplink: Uri)
    fun dismiss()
    fun start(useFallbackResolver: Boolean)
    fun migrateKrMember(memberId: String)
    fun isStarted(): Boolean
    fun reset()
}
