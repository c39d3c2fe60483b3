package app.network2

import android.app.Application
import android.content.Context
import android.os.Build
import android.util.Log
import app.cookie.WebCookieHandler
import buffer.Buffer
import okhttp3.internal.http.RealInterceptorChain
import http.BufferedResponseBody
import okhttp3.Interceptor
import http.MediaType
import http.Request
import okhttp3.Response
import java.net.HttpURLConnection
import org.json.JSONObject

class AffiliateInterceptor(
    application: Application,
    val cookies: WebCookieHandler,
    val userAgent: String
) : Interceptor {

    val context: Context = application

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // The original method, body and URL are copied unchanged; only the app identification
        // headers are added.
        val newRequest = Request.Builder(request)
                .addHeader("accept", "application/json")
                .addHeader("Fr-App-Platform", "Android-mobile")
                .addHeader("Fr-App-Platform-Version", Build.VERSION.RELEASE)
                .addHeader("Fr-App-Version",
                        context.packageManager.getPackageInfo(context.packageName, 0).versionName)
                .method(request.method, request.body)
                .url(request.url)
        // An empty user agent leaves the header set by the lower layers in place.
        if (userAgent.isNotEmpty()) {
            newRequest.addHeader("User-Agent", userAgent)
        }
        val builtRequest = newRequest.build()
        val response = (chain as RealInterceptorChain).proceed(builtRequest)
        // Every Set-Cookie value is saved under the host of the request as sent. Empty values are
        // skipped.
        val cookieList = response.headers.toMultimap()["Set-Cookie"]
        cookieList?.run {
            val nonEmptyCookies = mutableListOf<String>()
            forEach {
                if (it.isNotEmpty())
                    nonEmptyCookies.add(it)
            }
            nonEmptyCookies.forEach {
                Log.d("AffiliateInterceptor", "URL : ${builtRequest.url.toUrl().host}")
                Log.d("AffiliateInterceptor", "cookie : ${it.substringBefore('=')}")
                val disposable = cookies.saveCookie(builtRequest.url.toUrl().host, it).subscribe()
                disposable.dispose()
            }
        }

        var finalResponse = response
        // 3xx redirects are not followed here. They become a 200 whose JSON body carries the
        // Location. A missing Location leaves out "result", because JSONObject.put with null
        // removes the key.
        if (isRedirection(response.code)) {
            val jsonObject = JSONObject()
            jsonObject.put("status", "ok")
            jsonObject.put("result", response.headers["Location"])

            // The body keeps the original content type. With no charset, ";charset=utf-8" is
            // appended to match the UTF-8 bytes written. With no content type at all, UTF-8 is
            // used and the type stays null.
            var contentType = response.body?.contentType()
            var charset = Charsets.UTF_8
            if (contentType != null) {
                val resolvedCharset = contentType.charset()
                if (resolvedCharset == null) {
                    contentType = MediaType.parse(contentType.toString()+"; charset=utf-8")
                } else {
                    charset = resolvedCharset
                }
            }
            val data = jsonObject.toString()
            finalResponse = Response.Builder(response)
                    .code(200)
                    .body(Buffer().apply { writeString(data, charset) }.size().let {
                        BufferedResponseBody(contentType, it, Buffer().apply { writeString(data, charset) })
                    })
                    .build()
        }

        return finalResponse
    }

    /**
     * Covers 300, 301, 302, 303, 307 and 308. 304 Not Modified is not rewritten.
     */
    private fun isRedirection(responseCode: Int): Boolean {
        return responseCode == HttpURLConnection.HTTP_MULT_CHOICE ||
               responseCode == HttpURLConnection.HTTP_MOVED_PERM ||
               responseCode == HttpURLConnection.HTTP_MOVED_TEMP ||
               responseCode == HttpURLConnection.HTTP_SEE_OTHER ||
               responseCode == 308 ||
               responseCode == 307
    }
}
