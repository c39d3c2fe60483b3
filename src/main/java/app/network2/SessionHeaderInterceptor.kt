/*
 * Adds fixed platform headers, app and OS versions, a market-based client id, the stored session
 * id, a user agent and, for some markets and endpoints, a cookie to each request before forwarding
 * it. Paths containing native-app/v5 also get httpFailure=true unless they already carry a
 * non-empty value. The response's session id and Authorization headers are written back to the
 * account prefs when they differ, so the next request sends them.
 */
package app.network2

import android.app.Application
import android.os.Build
import app.action.AccountPrefs
import api.config.Endpoint
import app.settings.CountryCode
import app.response.UserAgentProvider
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

class SessionHeaderInterceptor(
        private val context: Application,
        private val sessionStore: AccountPrefs,
        private val userAgentProvider: UserAgentProvider,
        private val market: Endpoint
) : Interceptor {
    /**
     * Missing values become empty strings. These decide below whether the session header is sent
     * and whether a returned value counts as changed.
     */
    private fun getSessionId(): String  = sessionStore.sessionId ?: ""
    private fun getAccessToken(): String = sessionStore.accessToken ?: ""
    private fun getOsVersion(): String = Build.VERSION.RELEASE
    private fun getVersionName(): String = context.packageManager.getPackageInfo(context.packageName, 0).versionName

    override fun intercept(chain: Interceptor.Chain): Response {
        val sessionId = getSessionId()
        val accessToken = getAccessToken()

        val libVersion = getVersionName()
        val libOsVersion = getOsVersion()
        val ua = userAgentProvider.getUserAgent()

        val realChain = chain as RealInterceptorChain
        val request = realChain.request()

        //native-app/v5 requests get the query parameter httpFailure=true when they don't carry one
        val isNativeAppV5 = request.url.toUrl().path.contains("native-app/v5")

        // For example, ...native-app/v5/x?httpFailure= has an empty value, so a second
        // httpFailure=true is appended rather than replacing it. A URL with ?httpFailure=false is
        // left as is.
        val httpFailureCustomUrl = if (isNativeAppV5) {
            val url = request.url
            //extract parameter httpFailure
            val httpFailure: String? = url.queryParameter("httpFailure")
            if (httpFailure.isNullOrEmpty()) {
                url.newBuilder().addQueryParameter("httpFailure", "true").build()
            } else {
                url
            }
        } else {
            request.url
        }

        val requestBuilder = request.newBuilder().apply {
            //set new header
            header("accept", "application/json")
            header("Fr-App-Platform", "Android-mobile")
            header("Fr-App-Platform-Version", libOsVersion)
            header("Fr-App-Version", libVersion)
            //set new header
            val home = market.countryCode().let {
                when (it) {
                    "uk" -> "gb"
                    else -> it
                }
            }
            header("X-FR-Clientid", "${market.clientId}.$home.native-app.android")
            method(request.method, request.body)
            url(httpFailureCustomUrl)
            if (sessionId.isNotEmpty()) {
                header("Fr-App-Session-Id", sessionId)
            }
            if (ua.isNotEmpty()) {
                header("User-Agent", ua)
            }
            //set the environment flag cookie
            val country: String = market.countryCode()

            val isCanary = market is Endpoint.Canary || market is Endpoint.CanaryPreview
            // For jp, us and kr, a cookie is added only on either canary endpoint type. Other
            // countries get one on CanaryPreview or on Gp/GpPreview, and the path is prefixed with
            // eu- when the matching CountryCode is euMinorCountry. An unknown code falls back to
            // NOT_SET.
            when (country) {
                "jp" -> if (isCanary) addHeader("Cookie", "marty_flag=canary;stage_flag=s4v1;path=/jp/")
                "us", "kr" -> if (isCanary) addHeader("Cookie", "marty_flag=canary;path=/$country;SameSite=None;Secure")
                else -> {
                    val c = CountryCode.values().find { cc -> cc.code == country } ?: CountryCode.NOT_SET
                    val path = "${if (c.euMinorCountry) "eu-$country" else country}"
                    if (market is Endpoint.CanaryPreview) addHeader("Cookie", "marty_flag=canary; Path=/$path; SameSite=None; Secure")
                    if (market is Endpoint.GpPreview || market is Endpoint.Gp) addHeader("Cookie", "marty_flag=gp; Path=/$path; SameSite=None; Secure")
                }
            }
        }

        val res = chain.proceed(requestBuilder.build())
        //sync the sessionId from the header
        val headers = res.headers
        val currentSessionId = headers["Fr-App-Session-Id"]
        val JWToken = headers["Authorization"]
        // The session id is stored only for a non-empty header that differs. A non-null
        // Authorization value replaces the token whenever it differs, even when it is empty.
        if (!currentSessionId.isNullOrEmpty() && currentSessionId != sessionId) {
            sessionStore.sessionId = currentSessionId
        }

        if (JWToken != null && JWToken != accessToken) {
            sessionStore.accessToken = JWToken
        }
        return res
    }
}
