package app.remoteconfig

import android.net.Uri
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Read-only event streams are exposed as hidden Observables, and refresh events as one Single.
 * Navigation events carry the (previous, current) pair, refresh events whether the
 * app may go on (no blocking gate).
 */
interface AppStartView {
    fun setLoading(flag: Boolean)
    fun isFeatureEnabled(): Boolean
    fun getToastEvents(): Observable<String>
    fun getNavigationEvents(): Observable<Pair<String, String>>
    fun getRefreshEvents(): Single<Boolean>
    fun showMessage(message: String)
    fun openDeeplink(deeplink: Uri)
    fun dismiss()
    fun start(useFallbackResolver: Boolean)
    fun migrateKrMember(memberId: String)
    fun isStarted(): Boolean
    fun reset()
}
