/*
 * Predicate that passes only lists with at least one element.
 */
package app.productlist

internal object NonEmptyListPredicate : (List<*>) -> Boolean {
    override fun invoke(list: List<*>): Boolean {
        return list.isNotEmpty()
    }
}
