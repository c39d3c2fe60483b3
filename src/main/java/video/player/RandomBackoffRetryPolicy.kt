/*
 * Sets retry delays for failed loads: HTTP data-source failures wait a doubling base plus random
 * jitter, while other errors get the parent's default delay; the minimum retry count handed to the
 * parent is 1.
 */
package video.player

import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import kotlin.math.min

// Exponential backoff with random jitter for HTTP errors
internal class RandomBackoffRetryPolicy: DefaultLoadErrorHandlingPolicy(MIN_RETRY_COUNT) {

    override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long {
        val exception = loadErrorInfo.exception
        if (exception is HttpDataSource.HttpDataSourceException) {
            // The first error waits 500 ms, the second 1000, and the third and later 2000 because
            // the exponent is capped at 2, each plus 0 to 499 ms; e.g. the fourth error gives 2000
            // to 2499 ms.
            val defaultWait = (BACKOFF_FACTOR * (1 shl (min(loadErrorInfo.errorCount - 1, BACKOFF_EXPONENT))))
            val randomWait = (0 until RANDOM_BOUND).random()
            return (defaultWait + randomWait).toLong()
        }
        return super.getRetryDelayMsFor(loadErrorInfo)
    }

    companion object {
        private const val MIN_RETRY_COUNT = 1
        private const val BACKOFF_FACTOR = 500
        private const val BACKOFF_EXPONENT = 2
        private const val RANDOM_BOUND = 500
    }
}
