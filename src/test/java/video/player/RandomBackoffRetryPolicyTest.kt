/*
 * Tests RandomBackoffRetryPolicy, a Media3 load-error policy. HTTP data-source errors get a delay
 * that doubles from 500 ms with each attempt, plus random jitter under 500 ms, and stays at the
 * third attempt's range after that. Other IO errors keep the default delay.
 */
package video.player

import android.net.Uri
import androidx.media3.common.PlaybackException
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RandomBackoffRetryPolicyTest {

    private val spec = DataSpec(Uri.parse("http://localhost/video.m3u8"))
    private val policy = RandomBackoffRetryPolicy()

    /**
     * Builds the load-error info with the given error and attempt as its error count.
     */
    private fun delay(error: IOException, attempt: Int): Long =
        policy.getRetryDelayMsFor(
            LoadErrorHandlingPolicy.LoadErrorInfo(LoadEventInfo(1L, spec, 0L), MediaLoadData(1), error, attempt)
        )

    private fun httpError() = HttpDataSource.HttpDataSourceException(
        spec, PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED, HttpDataSource.HttpDataSourceException.TYPE_OPEN
    )

    @Test
    fun httpErrorsBackOffExponentiallyWithJitterAndCapAtTheThirdAttempt() {
        // Repeated 20 times because the jitter is random.
        repeat(20) {
            // Attempt 1 gives 500 plus jitter, attempt 2 gives 1000, and attempts 3 and 6 give
            // 2000.
            assertTrue(delay(httpError(), 1) in 500L..999L)
            assertTrue(delay(httpError(), 2) in 1000L..1499L)
            assertTrue(delay(httpError(), 3) in 2000L..2499L)
            assertTrue(delay(httpError(), 6) in 2000L..2499L)
        }
    }

    @Test
    fun otherErrorsKeepTheDefaultPolicyDelay() {
        // Media3's default: (errorCount - 1) * 1000 ms, at most 5000 ms.
        assertEquals(4000L, delay(IOException("socket"), 5))
    }
}
