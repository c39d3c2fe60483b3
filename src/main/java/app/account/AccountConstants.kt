package app.account

/**
 * A holder for the action names used as account bridge calls; the bridge messages (ApiCallback)
 * extend it from their own package.
 */
abstract class AccountConstants {
    companion object {
        const val GET_ACCOUNT_ACCESS_TOKEN = "getAccountAccessToken"
        const val GET_USER = "getUser"
    }
}
