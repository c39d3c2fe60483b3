/*
 * Small extensions: a not-blank test, a tap filter that asks the preventer on each emission, and a
 * route builder that hands the map to StringUtils.buildPath.
 */
package support

import app.oblanex.StringUtils
import common.DoubleClickPreventer
import io.reactivex.Observable

fun CharSequence?.isNotNullOrBlank(): Boolean = !isNullOrBlank()

/** Drops the emissions [preventer] counts as double clicks. */
fun <T> Observable<T>.throttleWith(preventer: DoubleClickPreventer): Observable<T> = filter { preventer.accept() }

/** This route with the parameters that have a value as its query. */
fun String.withQueryParams(params: Map<String, Any?>): String = StringUtils.buildPath(this, params)
