/*
 * Produces the app side of a PKCE login: the redirect address and a login page address carrying
 * the challenge for a verifier that the caller keeps.
 */
package login

import android.net.Uri
import android.util.Base64
import api.config.Endpoint
import app.response.RequestContext
import java.security.MessageDigest

/**
 * Builds the web login page's address: the login form on the web host, which redirects back to
 * [redirectUri] (the app's [loginScheme]) with the authorisation code, under PKCE (S256).
 */
class LoginRepository(
    val loginScheme: String,
    val endpoint: Endpoint,
    val apiParameter: RequestContext
) {

    fun redirectUri(): Uri = Uri.parse("$loginScheme://login")

    /**
     * The region path is appended as already encoded, so it is not escaped, while the redirect
     * address is escaped as a query value.
     */
    fun loginUri(codeVerifier: String): Uri =
        Uri.parse(endpoint.getWebBaseUrl()).buildUpon()
            .appendEncodedPath("${endpoint.region}/auth/login")
            .appendQueryParameter("redirect_uri", redirectUri().toString())
            .appendQueryParameter("code_challenge", codeChallenge(codeVerifier))
            .appendQueryParameter("code_challenge_method", "S256")
            .build()

    /**
     * The verifier's US-ASCII bytes hash with SHA-256 to 32 bytes, which URL-safe Base64 without
     * padding or line breaks turns into exactly 43 characters.
     */
    fun codeChallenge(codeVerifier: String): String =
        Base64.encodeToString(
            MessageDigest.getInstance("SHA-256").digest(codeVerifier.toByteArray(Charsets.US_ASCII)),
            Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        )
}
