package text

import app.oblanex.StringUtils

/** The route with the given parameters as its query, as StringUtils.buildPath writes it. */
fun String.fillRoute(params: Map<String, Any?>): String = StringUtils.buildPath(this, params)
