/*
 * Tests SchedulerProvider's error mapping. mapError turns a Retrofit HttpException into a
 * SpaException carrying the HTTP status, the exception as its cause and, when the error body is
 * JSON holding error.code, that code; any other throwable comes back as the same instance.
 * toThrowable does the same for an adapter Result: it gives back the stored error, or maps a
 * response that failed.
 */
package app.response

import com.quamenix.data.common.SpaException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.adapter.rxjava2.Result
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class SchedulerProviderTest {

    @Test
    fun httpFailuresBecomeSpaErrorsWithTheirStatusAndBodyCodeAndOthersPassUnchanged() {
        val provider = SchedulerProvider()
        val http = HttpException(Response.error<Any>(404, "".toResponseBody()))
        val mapped = provider.mapError(http)
        assertTrue(mapped is SpaException)
        assertEquals(404, (mapped as SpaException).statusCode)
        assertSame(http, mapped.cause)

        val io = IOException("offline")
        assertSame(io, provider.mapError(io))
        // A Result holding an IO error yields that exact exception, unmapped.
        assertSame(io, provider.toThrowable(Result.error<Any>(io)))
        val failed = provider.toThrowable(Result.response(Response.error<Any>(500, "".toResponseBody())))
        assertEquals(500, (failed as SpaException).statusCode)
        // A 500 with an empty body has no body code, so code stays null.
        assertEquals(null, failed.code)

        val body = """{"status":"error","error":{"code":465}}""".toResponseBody()
        val coded = provider.mapError(HttpException(Response.error<Any>(400, body))) as SpaException
        assertEquals(400, coded.statusCode)
        // The body code 465 comes from error.code and is kept apart from the HTTP status 400.
        assertEquals(465, coded.code)
        val notJson = provider.mapError(HttpException(Response.error<Any>(502, "<html>".toResponseBody())))
        // A body that is not JSON still maps to a SpaException, with a null code instead of a
        // failure.
        assertEquals(null, (notJson as SpaException).code)
    }
}
