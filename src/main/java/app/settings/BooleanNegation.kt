/*
 * Function object returning the negation of its argument, which must be a non-null Boolean or the
 * cast throws.
 */
package app.settings

internal object BooleanNegation : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean {
        return !(value as Boolean)
    }
}
