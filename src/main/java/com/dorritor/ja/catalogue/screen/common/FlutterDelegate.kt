/*
 * Wraps the user settings and a URL stream for the Flutter hosts, storing one lowercased side
 * under a fixed key and reading it back from there.
 */
package com.dorritor.ja.catalogue.screen.common

import app.action.ObservableUserSettings
import com.dorritor.ja.catalogue.BuildConfig
import subjects.StateSubject

/**
 * What the Flutter hosts ask of their single container view model beside the channel calls: the side
 * (women, men, kids...) that a deep link or the onboarding's fashion taste chose, kept in the user's
 * settings and given back as the host's gender; the app's version; and the URLs that Flutter asks to
 * open, handed to whoever shows them.
 */
class FlutterDelegate(private val settings: ObservableUserSettings) {

    /** The URLs that Flutter asked to open, newest last. */
    val urlRequests = StateSubject<String>()

    fun openUrl(url: String) = urlRequests.onNext(url)

    fun getVersion(): String = BuildConfig.VERSION_NAME

    /**
     * Both version getters return the build's version name from BuildConfig.
     */
    fun getAppVersion(): String = getVersion()

    /** The side that was chosen last, empty when none was. */
    fun getAccessToken(): String = settings.getLookupValue(KEY_SIDE)

    /**
     * lowercase() ignores the device locale, so "Men" and "MEN" are both stored as "men".
     */
    fun setStoreSelection(side: String) = settings.putPair(KEY_SIDE, side.lowercase())

    fun setLanguageIdBasedOnGender(gender: String) = setStoreSelection(gender)

    companion object {
        // The getter and the setter share this key, so changing it leaves any side stored under
        // the old key unread.
        const val KEY_SIDE = "store_selection_side"
    }
}
