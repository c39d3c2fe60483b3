// Stands for Kotlin's sequence extensions (kotlin.sequences.SequencesKt) under the obfuscated facade `gv.u_2`; each hands on to the stdlib function (receiver first).
package gv

object u_2 {
    /** filter */
    @JvmStatic fun <T> y1(sequence: Sequence<T>, predicate: (T) -> Boolean): Sequence<T> = sequence.filter(predicate)

    /** map */
    @JvmStatic fun <T, R> B1(sequence: Sequence<T>, transform: (T) -> R): Sequence<R> = sequence.map(transform)

    /** toList */
    @JvmStatic fun <T> E1(sequence: Sequence<T>): List<T> = sequence.toList()
}
