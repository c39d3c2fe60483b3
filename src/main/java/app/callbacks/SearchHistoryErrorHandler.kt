/*
 * Answers the Flutter call with a fixed search-history error, whatever throwable was received.
 */
package app.callbacks

import io.flutter.plugin.common.MethodChannel

class SearchHistoryErrorHandler(
    private val callback: MethodChannel.Result
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) = callback.error("", "Get search history failed", "")
}
