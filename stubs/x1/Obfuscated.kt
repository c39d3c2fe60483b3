// AndroidX Media3's OkHttpDataSource and its Factory (androidx.media3.datasource.okhttp) under the obfuscated names
// x1.b_2 and x1.b_2.a_2 (fields a = default request properties, c = user agent); the source is the real one that
// the real factory builds.
package x1

import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import okhttp3.Call

class b_2(callFactory: Call.Factory, userAgent: String?, defaultRequestProperties: HttpDataSource.RequestProperties) :
    HttpDataSource by OkHttpDataSource.Factory(callFactory)
        .setUserAgent(userAgent)
        .setDefaultRequestProperties(defaultRequestProperties.snapshot)
        .createDataSource() {

    /** OkHttpDataSource.Factory's fields */
    class a_2(val b: Call.Factory) {
        /**
         * Nothing reads a or c; OkHttpDataSource.Factory gives both to each source.
         */
        val a = HttpDataSource.RequestProperties()
        var c: String? = null
    }
}
