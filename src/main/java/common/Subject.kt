/*
 * Offers a static init that does nothing.
 */
package common

/**
 * Entry point that repositories call once when they are built (BasketRepository); it holds no
 * state, so repeated calls are harmless.
 */
object Subject {
    /**
     * Static, so Java callers can write Subject.init().
     */
    @JvmStatic
    fun init() = Unit
}
