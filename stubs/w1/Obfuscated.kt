// AndroidX Media3's BaseDataSource and DataSpec (androidx.media3.datasource) under the obfuscated names w1.a_2 and
// w1.d_2: open is i(), the response headers a(); an HTTP source built on it that forwards no request properties
// keeps none and reports no response code.
package w1

import androidx.media3.datasource.BaseDataSource
import androidx.media3.datasource.DataSpec

typealias d_2 = DataSpec

abstract class a_2(isNetwork: Boolean) : BaseDataSource(isNetwork) {

    /** open */
    abstract fun i(dataSpec: d_2): Long

    /** getResponseHeaders */
    abstract fun a(): Map<String, List<String>>

    override fun open(dataSpec: DataSpec): Long = i(dataSpec)

    override fun getResponseHeaders(): Map<String, List<String>> = a()

    open fun getResponseCode(): Int = -1

    open fun setRequestProperty(name: String, value: String) {}

    open fun clearRequestProperty(name: String) {}

    open fun clearAllRequestProperties() {}
}
