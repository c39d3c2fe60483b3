package payment3

/**
 * Holds the token client shared by the session.
 */
class SessionHolder(val api: TokenApiClient)
