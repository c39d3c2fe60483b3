package app.function

/**
 * A function that takes 1 argument.
 */
interface Function1<in P1, out R> : Function<R> {

    /**
     * Invokes the function with the specified argument.
     */
    operator fun invoke(value: P1): R

}
