/*
 * A process-wide flag in an AtomicBoolean, readable from any thread.
 */
package app.review

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Held while a review page is being loaded elsewhere; fetchReviews skips its fetch while it is held.
 */
object ReviewFetchLock {
    private val locked = AtomicBoolean(false)

    fun isLocked(): Boolean? = locked.get()
}
