package app.function

/**
 * A function that takes 2 arguments.
 */
interface BinaryFunction<in P1, in P2, out R> : Function<R> {

    /**
     * Invokes the function with the specified arguments.
     */
    operator fun invoke(first: P1, second: P2): R

}
