/*
 * Returns its argument unchanged; a pass-through Function1 for any value.
 */
package app.rangeview.animation

object IdentityFunction : Function1<Any?, Any?> {
    override fun invoke(t: Any?): Any? = t
}
