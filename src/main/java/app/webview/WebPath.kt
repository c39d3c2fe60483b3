package app.webview

import com.google.gson.annotations.SerializedName

/** The page that a web page says it will open next (the JSON handed to the bridge's willOpen). */
data class WebPath(@SerializedName("path") val path2: String? = null)
