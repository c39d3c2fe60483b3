package util

import java.net.URLEncoder

/** This text as a URL query value (UTF-8 percent-encoded); null gives an empty value. */
fun String?.toQueryCompatibleValue(): String = URLEncoder.encode(this.orEmpty(), "UTF-8")
