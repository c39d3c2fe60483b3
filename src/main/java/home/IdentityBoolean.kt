/*
 * Returns its boolean unchanged, so it can serve as a pass-through predicate.
 */
package home

object IdentityBoolean : Function1<Boolean, Boolean> {
    override fun invoke(value: Boolean): Boolean = value
}
