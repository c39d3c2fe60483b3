/*
 * Wraps a lambda as an Rx Function; apply only calls the block.
 */
package app.onboarding

import io.reactivex.functions.Function

/**
 * Hands a Kotlin function to Rx as a Function; index tells the call sites' adapters apart.
 */
class IndexedFunction<T : Any, R>(private val block: (T) -> R, val index: Int) : Function<T, R> {
    override fun apply(t: T): R = block(t)
}
