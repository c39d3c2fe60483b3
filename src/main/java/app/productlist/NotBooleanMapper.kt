/*
 * Negates a boolean, for use as a mapping step in streams.
 */
package app.productlist

object NotBooleanMapper : Function1<Boolean, Boolean> {
    override fun invoke(it: Boolean): Boolean {
        return !it
    }
}
