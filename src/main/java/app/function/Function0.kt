package app.function

/**
 * A function that receives no argument and return a value of type [R].
 */
interface Function0<out R> : Function<R> {

    /**
     * Invokes the function.
     */
    operator fun invoke(): R

}
