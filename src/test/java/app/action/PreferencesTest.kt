/*
 * Robolectric tests of RegionStore and AccountPrefs against real SharedPreferences of the test
 * application, each test on its own preference file name. Reading through a second store built on
 * the same file shows that values were written to the preferences, not held only in the first
 * instance.
 */
package app.action

import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.settings.CountryCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferencesTest {

    private fun prefs(name: String) =
        RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE)

    @Test
    fun regionAndLanguageReadBackAsWritten() {
        val store = RegionStore(prefs("region_data_fresh"))
        assertNull(store.get())
        assertEquals(CountryCode.NOT_SET, store.getRegion())
        store.set("kr")
        store.setLanguage("ko")
        // A new RegionStore on the same file reads back "kr" and "ko", so both were persisted.
        val again = RegionStore(prefs("region_data_fresh"))
        assertEquals("kr", again.get())
        assertEquals(CountryCode.KR, again.currentRegion())
        assertEquals("ko", again.currentLanguage())
        // A code with no matching CountryCode makes getRegion report NOT_SET.
        again.set("xx")
        assertEquals(CountryCode.NOT_SET, again.getRegion())
    }

    @Test
    fun historyKeepsEachCountryOnceNewestFirstAndRecordsTheSelection() {
        val store = RegionStore(prefs("region_history"))
        assertEquals(emptyList<String>(), store.countryHistory())
        assertNull(store.lastSelection)
        store.setLanguage("en")
        store.addToRegionHistory("us")
        store.addToRegionHistory("jp")
        // Adding "us" again moves it to the front instead of adding a second entry: history goes
        // from jp, us to us, jp.
        store.addToRegionHistory("us")
        assertEquals(listOf("us", "jp"), store.countryHistory())
        // lastSelection joins the last added country and the language set before, with a comma.
        assertEquals("us,en", store.lastSelection)
    }

    @Test
    fun accountIsLoggedInAndLinkedOnlyWhileItsValuesAreStoredAndClearingKeepsTheDevice() {
        val prefs = prefs("account")
        val account = AccountPrefs(prefs)
        assertFalse(account.isLoggedIn())
        // Token and session id go straight into their preference keys; with the linkage sub and
        // device hash set, isLoggedIn and isLinked both turn true.
        prefs.edit().putString("pref_key_access_token", "token").putString("pref_key_session_id", "s").commit()
        account.setLinkageSub("sub")
        account.setDeviceHash("hash")
        assertTrue(account.isLoggedIn())
        assertTrue(account.isLinked())

        // The first flag drops the login values, session id included, while linkage stays; the
        // second flag then drops linkage, and the device hash survives both.
        account.clearAccount(true, false)
        assertFalse(account.isLoggedIn())
        assertNull(account.sessionId)
        assertTrue(account.isLinked())

        account.clearAccount(false, true)
        assertFalse(account.isLinked())
        assertEquals("hash", account.getDeviceHash())
    }
}
