/*
 * One object can serve as mapper, filter or consumer; each interface method simply calls block.
 */
package home

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * A Kotlin function handed to RxJava as a mapper, as a consumer of each item or, when it answers
 * true or false, as a filter. [kind] tells which caller made it and does not change what it does.
 */
class FunctionWrapper<T, R>(private val block: (T) -> R, val kind: Int) : Function<T, R>, Predicate<T>, Consumer<T> {

    override fun apply(t: T & Any): R = block(t)

    /**
     * Casts the result to Boolean, so a block that returns anything else throws ClassCastException
     * when used as a filter.
     */
    override fun test(t: T & Any): Boolean = block(t) as Boolean

    override fun accept(t: T & Any) {
        block(t)
    }
}
