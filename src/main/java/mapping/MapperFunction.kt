/*
 * Adapts a Kotlin lambda to RxJava's Function, so any map-style operator can call it directly.
 */
package mapping

import io.reactivex.functions.Function

/** A Kotlin function as an RxJava [Function] (the step of a map); [kind] names the caller's variant. */
class MapperFunction<T, R>(private val mapper: (T) -> R, @Suppress("unused") private val kind: Int) : Function<T, R> {
    override fun apply(value: T & Any): R = mapper(value)
}
