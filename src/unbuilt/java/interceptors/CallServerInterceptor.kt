/*
 * Writes request headers through the exchange's codec and sends the body unless an Expect:
 * 100-continue check yields an early response. It then reads the response headers, stamps send and
 * receive times, and wraps the body in a buffered StreamResponseBody. Connections are marked
 * non-reusable when either side asks to close, and 204 or 205 responses that carry a body are
 * rejected.
 */
package interceptors

import buffering.Buffers
import http.HttpResponse
import http.RequestInterceptor
import app.consent2.ErrorLogger
import util.ThreadUtils
import java.io.IOException
import java.net.ProtocolException

/** This is the last interceptor in the chain. It makes a network call to the server. */
class CallServerInterceptor(private val forbidWebSocket: Boolean) : RequestInterceptor {

    override fun intercept(chain: RequestInterceptor.Chain): HttpResponse {
        // The cast throws for any other Chain type, and the !! throws when no exchange has been
        // set.
        val realChain = chain as RealChain
        val exchange = realChain.exchange!!
        val codec = exchange.codec
        val call = exchange.call
        val request = realChain.request
        val requestBody = request.body
        // Taken before the headers are written, so sentRequestAtMillis covers the whole send.
        val sentRequestMillis = System.currentTimeMillis()

        try {
            codec.writeRequestHeaders(request)
        } catch (e: IOException) {
            // Failures in header writing, flushing, finishing and response body opening all go to
            // trackFailure before propagating.
            exchange.trackFailure(e)
            throw e
        }

        val connection = exchange.connection
        var responseBuilder: HttpResponse.Builder? = null
        if (ErrorLogger.permitsRequestBody(request.method) && requestBody != null) {
            // If there's a "Expect: 100-continue" header on the request, wait for a "HTTP/1.1 100
            // Continue" response before transmitting the request body. If we don't get that, return
            // what we did get (such as a 4xx response) without ever transmitting the request body.
            if ("100-continue".equals(request.header("Expect"), ignoreCase = true)) {
                try {
                    codec.flushRequest()
                } catch (e: IOException) {
                    exchange.trackFailure(e)
                    throw e
                }
                // A non-null builder here means the body is skipped below; null leads to writing
                // it.
                responseBuilder = exchange.readResponseHeaders(true)
            }

            if (responseBuilder != null) {
                call.messageDone(exchange, true, false, null)
                // An HTTP/2 connection stays reusable; any other connection is marked no-reuse.
                if (connection.http2Connection == null) {
                    codec.getConnection().markNoReuse()
                }
            } else {
                exchange.isDuplex = false
                // The outer check already required request.body to be non-null.
                val contentLength = request.body!!.contentLength()
                val requestBodyOut = codec.openRequestBody(request, contentLength)
                val bufferedRequestBody = Buffers.buffer(exchange.RequestBodySink(requestBodyOut, contentLength))
                requestBody.writeTo(bufferedRequestBody)
                bufferedRequestBody.close()
            }
        } else {
            call.messageDone(exchange, true, false, null)
        }

        try {
            codec.finishRequest()
        } catch (e: IOException) {
            exchange.trackFailure(e)
            throw e
        }

        // When the continue path left no builder, the headers are read now, and the !! expects
        // readResponseHeaders(false) not to return null.
        var builder = responseBuilder ?: exchange.readResponseHeaders(false)!!
        builder.request = request
        builder.handshake = connection.handshake
        builder.sentRequestAtMillis = sentRequestMillis
        builder.receivedResponseAtMillis = System.currentTimeMillis()

        var response = builder.build()
        var code = response.code
        // Example: a server answering 100 and then 200 gets its 200 headers read here, with a
        // fresh receive time.
        if (code == 100) {
            // An interim "100 Continue" was received; read the actual response headers.
            builder = exchange.readResponseHeaders(false)!!
            builder.request = request
            builder.handshake = connection.handshake
            builder.sentRequestAtMillis = sentRequestMillis
            builder.receivedResponseAtMillis = System.currentTimeMillis()
            response = builder.build()
            code = response.code
        }

        val bodyBuilder = HttpResponse.Builder(response)
        // With forbidWebSocket set, a 101 response gets an empty body and the codec's body stream
        // is never opened.
        bodyBuilder.body = if (forbidWebSocket && code == 101) {
            ThreadUtils.EMPTY_RESPONSE
        } else {
            try {
                val contentType = response.header("Content-Type")
                val contentLength = codec.reportResponseLength(response)
                val source = codec.openResponseBody(response)
                StreamResponseBody(
                    contentType,
                    contentLength,
                    Buffers.buffer(exchange.ResponseBodySource(source, contentLength))
                )
            } catch (e: IOException) {
                exchange.trackFailure(e)
                throw e
            }
        }

        val finalResponse = bodyBuilder.build()

        if ("close".equals(finalResponse.request.header("Connection"), ignoreCase = true) ||
            "close".equals(finalResponse.header("Connection"), ignoreCase = true)) {
            codec.getConnection().markNoReuse()
        }

        // Example: a 204 whose body reports Content-Length 10 throws, while a length of -1 or a
        // null body passes.
        if ((code == 204 || code == 205) &&
            (finalResponse.body?.contentLength() ?: -1L) > 0L
        ) {
            throw ProtocolException(
                "HTTP " + code + " had non-zero Content-Length: " + finalResponse.body?.contentLength()
            )
        }
        return finalResponse
    }
}
