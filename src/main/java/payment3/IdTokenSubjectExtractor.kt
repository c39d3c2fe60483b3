/*
 * Reads the sub claim from the ID token: it decodes the second dot-separated segment, the JWT
 * payload, as URL-safe Base64 and parses it as JSON.
 */
package payment3

import android.util.Base64
import org.json.JSONObject
import payment.TokenResponse

object IdTokenSubjectExtractor: Function1<TokenResponse, String> {

    override fun invoke(token: TokenResponse): String {
        // A token with no dot throws IndexOutOfBoundsException, and getString throws JSONException
        // when sub is absent.
        val data = Base64.decode(token.idToken.split(".")[1], Base64.URL_SAFE)
        val decodedString = String(data)
        return JSONObject(decodedString).getString("sub")
    }
}
