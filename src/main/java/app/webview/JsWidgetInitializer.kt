/*
 * Given an auth token and session id, builds a map of client, brand, garment, session, locale,
 * measurement and token values, serializes it to JSON with the fragment's Gson, Base64-encodes the
 * UTF-8 bytes and calls initializeWidget with it in the web view's page.
 */
package app.webview

import android.util.Base64

class JsWidgetInitializer(
    private val fragment: WebFragment,
    private val garmentSku: String
) :  (Pair<String, String>) -> Unit {
    override fun invoke(pair: Pair<String, String>) {
        val (authToken, sessionId) = pair
        val result =
            mapOf(
                "userAgent" to "android",
                "clientKey" to fragment.featureFlags.clientKey(),
                "brandId" to fragment.featureFlags.brandId(),
                "garmentSku" to garmentSku,
                "sessionId" to sessionId,
                "countryCode" to fragment.apiParameter.countryCode(),
                "languageCode" to fragment.apiParameter.locale,
                "measurementSystem" to fragment.featureFlags.measurementSystem(),
                "token" to authToken
            )
        val pageParam = fragment.gson.toJson(result).toByteArray(Charsets.UTF_8)
        // NO_WRAP keeps line breaks out of the result, and Base64 has no quote characters, so it
        // stays valid inside the single-quoted JavaScript string.
        val encodedPageParam = Base64.encodeToString(pageParam, Base64.NO_WRAP)
        val initializeWidgetParam = "javascript:initializeWidget('$encodedPageParam')"
        // The empty callback discards whatever the script returns.
        fragment.binding.webView.evaluateJavascript(initializeWidgetParam) {}
    }
}
