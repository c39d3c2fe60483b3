// AndroidX Media3's BaseDataSource (androidx.media3.datasource) under the obfuscated name w1.a_2: an HTTP source
// built on it that forwards no request properties keeps none and reports no response code.
package w1

import androidx.media3.datasource.BaseDataSource

abstract class a_2(isNetwork: Boolean) : BaseDataSource(isNetwork) {

    open fun getResponseCode(): Int = -1

    open fun setRequestProperty(name: String, value: String) {}

    open fun clearRequestProperty(name: String) {}

    open fun clearAllRequestProperties() {}
}
