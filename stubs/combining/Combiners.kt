// RxKotlin's pair-making zipper (the BiFunction behind Observables.zip(a, b)) under the renamed name combining.Combiners.PAIR.
package combining

import io.reactivex.functions.BiFunction

object Combiners {
    @JvmField val PAIR: BiFunction<Any, Any, Pair<Any, Any>> = BiFunction { first, second -> Pair(first, second) }
}
