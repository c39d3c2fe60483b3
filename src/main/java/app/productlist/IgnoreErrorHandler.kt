package app.productlist

import kotlin.jvm.internal.Lambda

/**
 * Swallows the error and returns the fixed value Single.never(), so the stream completes instead of
 * failing.
 */
internal object IgnoreErrorHandler : Lambda<Any>(1), (Throwable) -> Any {
    override fun invoke(p1: Throwable): Any {
        return io.reactivex.Single.never<Any>()
    }
}
