/*
 * A function type that also reports its arity.
 */
package runtime

internal interface FunctionWithArity<out R> : Function<R> {
    abstract val arity: Int
}
