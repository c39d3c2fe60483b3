/*
 * Tests withDevicesSingle, which wraps a failing Single with a device-auth source, a retry flag
 * and a loader. The fake AuthStateSource counts retryOnError calls and answers its other members
 * with fixed values or with streams that never emit, so only the retry path can change the
 * outcome. A 401 with the flag set runs the refresh once and then the loader. Any other case
 * reaches the subscriber as the original HttpException.
 */
package app.response

import app.devices.auth.AuthStateSource
import app.event.LinkageEvent
import io.reactivex.Single
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class DeviceAuthRetryTest {

    /**
     * Shared by all the calls in the test, so its final value counts refreshes across every case.
     */
    private var retries = 0

    private val devices = object : AuthStateSource {
        override fun getEvents() = io.reactivex.rxjava3.core.Observable.never<LinkageEvent>()
        override fun resolveDeviceHash(force: Boolean) = io.reactivex.rxjava3.core.Single.just("hash")
        override fun awaitLoginHash() = io.reactivex.rxjava3.core.Single.just("hash")
        override fun retryOnError(): io.reactivex.rxjava3.core.Single<*> {
            retries++
            return io.reactivex.rxjava3.core.Single.just("refreshed")
        }
        override fun getMemberIdFlow() = io.reactivex.rxjava3.core.Observable.never<String>()
        override fun resetSession() = io.reactivex.rxjava3.core.Completable.complete()
        override fun registerDeviceToken(token: String) {}
    }

    /**
     * An error Single carrying a Retrofit HttpException with the given status and an empty body.
     */
    private fun failing(code: Int) = Single.error<String>(HttpException(Response.error<Any>(code, "".toResponseBody())))

    @Test
    fun a401IsRetriedThroughTheLoaderAfterTheDeviceAuthRefreshOnlyWhenAsked() {
        var loads = 0
        // The loader counts its own calls, so the test can show it ran once only on the retried
        // path.
        val page = failing(401).withDevicesSingle(devices, true) { loads++; Single.just("page") }
        assertEquals("page", page.blockingGet())
        assertEquals(1, loads)
        assertEquals(1, retries)

        // Without the retry flag, and for any other status, the failure passes through untouched.
        val noRetry = failing(401).withDevicesSingle(devices, false) { loads++; Single.just("page") }
        assertEquals(401, (noRetry.test().errors().single() as HttpException).code())
        val notFound = failing(404).withDevicesSingle(devices, true) { loads++; Single.just("page") }
        assertEquals(404, (notFound.test().errors().single() as HttpException).code())
        // Both counters are still 1, so neither the refresh nor the loader ran for the two
        // failures that passed through.
        assertEquals(1, loads)
        assertEquals(1, retries)
    }
}
