/*
 * Wipes locally held user state: clearAll empties the session, product cache, basket count, search
 * history, store data, CMS file, linkage state, data directory and cookies. clearCache touches
 * only the session, product cache, linkage state and cookies.
 */
package app.devices.auth

import app.account2.LinkageHolder
import app.action.AppSessionState
import app.action.UserSettings
import app.action2.CmsFileStore
import app.basket.PrefsHolder
import app.cookie.WebCookieHandler
import search.history.SearchHistoryDao
import app.product2.ProductCacheStore
import app.store.StoreLocalSource
import java.io.File

internal class SessionCleanerImpl(
    private val sessionStore: AppSessionState,
    private val cookieHandler: WebCookieHandler,
    private val cacheStore: ProductCacheStore,
    private val preferences: PrefsHolder,
    private val dataStore: SearchHistoryDao,
    private val userStore: StoreLocalSource,
    private val tokenStore: CmsFileStore,
    private val loginState: LinkageHolder,
    private val dataDir: File,
    private val accountStore: UserSettings
) : SessionCleaner {

    /**
     * The session-clear Completable is subscribed here, as in clearCache.
     */
    override fun clearAll(full: Boolean) {
        val store = sessionStore
        // The flag passed here is full, whereas clearCache always passes true.
        AppSessionState.AppSessionStateDefaults.clearSession(store, full, 1).subscribe()
        val accountStore = accountStore
        // Account settings are cleared only for a full clear; every later step runs either way.
        if (full) {
            accountStore.clearSession()
        }
        
        val cacheStore = cacheStore
        cacheStore.clear()

        val prefs = preferences.prefs
        prefs.edit().putInt("basket_item_count", 0).apply()

        val dataStore = dataStore
        dataStore.clear()
        
        val userStore = userStore
        userStore.clear()
        
        val token = tokenStore.file
        // The file may be absent, so deletion is skipped when the store returns null.
        token?.delete()
        
        val loginState = loginState
        loginState.linkageResult = null
        loginState.dirty = false
        
        val dir = dataDir
        
        // Recursive delete
        dir.deleteRecursively()

        val cookieHandler = cookieHandler
        val clearCookies = cookieHandler.clearCookies()
        // A cookie-clearing error is turned into completion, so it never reaches the subscriber.
        clearCookies.onErrorComplete().subscribe()
    }

    override fun clearCache() {
        val store = sessionStore
        AppSessionState.AppSessionStateDefaults.clearSession(store, true, 1).subscribe()
        val cacheStore = cacheStore
        cacheStore.clear()
        
        val loginState = loginState
        loginState.linkageResult = null
        loginState.dirty = false

        val cookieHandler = cookieHandler
        cookieHandler.clearCookies().subscribe()
    }
}
