/*
 * Wraps an HTTP data source so that each open first asks the shared autoplay policy. When autoplay
 * is not allowed, open throws VideoAutoPlayException carrying the request instead of opening;
 * otherwise the request passes to the wrapped source. Reads, the URI, response headers and close
 * go straight to the wrapped source.
 */
package video.player

import android.net.Uri
import androidx.media3.datasource.HttpDataSource
import com.dorritor.ja.catalogue.util.player.VideoAutoPlayException
import okhttp3.OkHttpClient

internal class GatedHttpDataSource(upstream: x1.b_2) : w1.a_2(true),
    HttpDataSource {

    private val upstream: HttpDataSource = upstream

    class GatedHttpDataSourceFactory(private val okHttpClient: OkHttpClient) : androidx.media3.datasource.DataSource.Factory {

        var userAgent: String? = null

        /**
         * Each call builds a new upstream from the factory's current userAgent, so set userAgent
         * before the sources that need it are created.
         */
        override fun createDataSource(): HttpDataSource {
            val builder = x1.b_2.a_2(okHttpClient)
            builder.c = userAgent
            return GatedHttpDataSource(
                upstream = x1.b_2(okHttpClient, builder.c, builder.a)
            )
        }
    }

    override fun getUri(): Uri? {
        return upstream.uri
    }

    override fun getResponseHeaders(): Map<String, List<String>> {
        return upstream.responseHeaders
    }

    override fun close() {
        upstream.close()
    }

    override fun open(dataSpec: androidx.media3.datasource.DataSpec): Long {
        // The policy is checked on every open, so a setting change takes effect on the next load,
        // retries included.
        return if (!AutoPlaySettings.AutoPlayPolicy.isAutoPlayAllowed()) {
            throw VideoAutoPlayException(dataSpec)
        } else {
            upstream.open(dataSpec)
        }
    }

    override fun read(target: ByteArray, offset: Int, length: Int): Int {
        return upstream.read(target, offset, length)
    }
}
