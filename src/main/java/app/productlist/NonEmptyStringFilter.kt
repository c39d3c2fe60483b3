/*
 * Predicate that accepts a string only when it has at least one character.
 */
package app.productlist

internal object NonEmptyStringFilter : (String) -> Boolean {
    override fun invoke(value: String): Boolean {
        return value.isNotEmpty()
    }
}
