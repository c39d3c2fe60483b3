/*
 * Error handler that drops every throwable with no side effect.
 */
package app.model.size

object IgnoreErrorAction : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        //Ignore error
    }
}
