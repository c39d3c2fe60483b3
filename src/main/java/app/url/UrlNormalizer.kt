package app.url

/**
 * Gives a CMS image or link URL in full: a scheme-relative URL ("//host/path") gets "https:";
 * any other URL, and null, are returned as they are.
 */
fun normalizeUrl(url: String?): String? =
    if (url != null && url.startsWith("//")) "https:$url" else url
