package config

import android.net.Uri

/** Small checks on links and lists used by the in-app message and home loaders. */
object AppSettings {

    /** A link that a browser opens: http or https. */
    @JvmStatic
    fun isWebUri(uri: Uri?): Boolean = uri?.scheme.let { it == "http" || it == "https" }

    /** The list itself, or null when it holds nothing. */
    @JvmStatic
    fun <T> nullIfEmpty(list: List<T>?): List<T>? = list?.takeIf { it.isNotEmpty() }
}
