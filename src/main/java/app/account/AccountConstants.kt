package app.account

/**
 * A sealed holder for the action names used as account bridge calls.
 */
sealed class AccountConstants {
    companion object {
        const val GET_ACCOUNT_ACCESS_TOKEN = "getAccountAccessToken"
        const val GET_USER = "getUser"
    }
}
