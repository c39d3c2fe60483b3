/*
 * Gathers small home-screen types and extension shortcuts. The shortcuts give other sources'
 * members the names the home screen calls them by.
 */
package app.home.banner

import api.config.Endpoint
import app.ixtavo.IxtaVoUseCase
import app.settings.NetworkMonitor
import android.content.Context
import storeselection.StoreSelection

/** A home cell that plays video: paused, resumed and released with the screen, told of connectivity. */
interface VideoItem {
    fun pause()
    fun resume()
    fun release()
    fun onNetworkStateChanged(isConnected: Boolean)
}

/** A home cell that advances on its own while the screen is in front. */
interface AutoScrollItem {
    fun pause()
    fun resume()
}

/** A gender tab found by name. */
data class GenderTab(val name: String) {
    /** The gender the tab stands for, as the tab selection reads it: its name. */
    val gender: String get() = name
}

/** The selection the home screen keeps across its views: the gender tab last selected. */
class HomeState {
    /**
     * Starts at -1 until a selection is stored.
     */
    var selectedTab = -1
}

/**
 * There is one top-level instance for the module, so every view reading homeState shares the same
 * selection for the life of the process.
 */
internal val homeState = HomeState()

/** The order-and-pick sheet's arguments that an intent carries. */
typealias BopBottomSheetArgs = OrderAndPickBottomSheetParameter

/** Connectivity changes, as HomeFragment follows them. */
internal val NetworkMonitor.statusChanges get() = throttledNetwork

internal fun NetworkMonitor.currentStatus(context: Context) = NetworkMonitor.readCurrentNetwork(context)

/** The selected store's id. */
internal val StoreSelection.id: String get() = g1ImsStoreId6

/** Fetches the chat assistant's setting ahead of its first use. */
internal fun IxtaVoUseCase.fetchSetting() {
    // The result is dropped and the error handler swallows failures, so a failed fetch raises
    // nothing. The subscription is not kept, so nothing can cancel it.
    getChatSetting().subscribe({}, {})
}

/** The API host the session cookie is set for. */
internal fun Endpoint.baseUrl(preferred: Boolean): String = getHostName(preferred)
