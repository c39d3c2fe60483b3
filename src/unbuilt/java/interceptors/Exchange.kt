/*
 * Lists the steps of one HTTP exchange: write headers, open a request body, flush or finish, read
 * response headers (possibly null), report the body length, open the response body, or cancel.
 */
package interceptors

import connection.HttpConnection
import http.HttpRequest
import http.HttpResponse
import stream.DataSink
import stream.DataSource

interface Exchange {
    fun getConnection(): HttpConnection
    fun writeRequestHeaders(request: HttpRequest)
    fun openRequestBody(request: HttpRequest, contentLength: Long): DataSink
    fun flushRequest()
    fun finishRequest()
    fun readResponseHeaders(expectContinue: Boolean): HttpResponse.Builder?
    fun reportResponseLength(response: HttpResponse): Long
    fun openResponseBody(response: HttpResponse): DataSource
    fun cancel()
}
