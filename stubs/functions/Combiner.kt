// RxJava 2's BiFunction (io.reactivex.functions) in the untyped form that app.util.DebugLogger implements (R8 merged
// a pair-making combiner into it): two values in, one out.
package functions

interface Combiner {
    fun apply(first: Any?, second: Any?): Any
}
