package app.account

import app.catalogue.ViewStateSource
import io.reactivex.Observable

/**
 * Token, preference and recommended size access used by the in-app browser.
 */
interface WebBrowserUseCase : ViewStateSource {
    fun getAccountAccessToken(): String
    fun saveRecommendedSize(sizeType: String?, sizeValue: String?)
    fun setCommonPreference(key: String?, value: String)
    fun getCommonPreference(key: String?): String
    fun clearRecommendedSize()
    fun getAccountToken(): String
    fun removeCommonPreference(key: String?)
    fun fetchUser(token: String?)
    fun observeAccessToken(): Observable<String>
    fun observeUser(): Observable<String>

    /** The basket id stored for the account now, null before one is known. */
    fun currentBasketId(): String?
}
