package app.function

/**
 * A function that takes 7 arguments.
 */
interface SeptenaryFunction<in P1, in P2, in P3, in P4, in P5, in P6, in P7, out R> : Function<R> {

    /**
     * Invokes the function with the specified arguments.
     */
    operator fun invoke(first: P1, second: P2, third: P3, fourth: P4, fifth: P5, sixth: P6, seventh: P7): R

}
