package app.function

/**
 * A function that takes 3 arguments.
 */
interface Function3<in P1, in P2, in P3, out R> : Function<R> {

    /**
     * Invokes the function with the specified arguments.
     */
    operator fun invoke(first: P1, second: P2, third: P3): R

}
