/*
 * Treats the channel method as a () -> T and runs it once, on the first read of lazyValue, keeping
 * that result.
 */
package app.settings

import app.calratro.InvokeChannelMethod

internal class LazyHolder<out T>(
    channelMethod: InvokeChannelMethod
) {

    private val function: () -> T = channelMethod as () -> T

    val lazyValue by lazy { function.invoke() }
}
