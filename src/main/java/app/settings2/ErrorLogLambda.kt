/*
 * Takes a Throwable and ignores it, so errors routed here are dropped.
 */
package app.settings2

object ErrorLogLambda : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {}
}
