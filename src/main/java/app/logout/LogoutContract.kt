package app.logout

import app.catalogue.ViewStateSource
import app.settings.CountryCode

/**
 * LogoutContract
 * This interface contains the methods for logging out
 */
interface LogoutContract: ViewStateSource {

    /**
     * logout
     * This method is to perform data logout
     * @param countryCode - country code
     * @param savedId - saved id
     */
    fun logout(countryCode: CountryCode, savedId: String)

    /**
     * getAccountInfo
     * This method is to get the account information
     * @return Pair<String, String> - containing the account info
     */
    fun getAccountInfo(): Pair<String, String>
}
