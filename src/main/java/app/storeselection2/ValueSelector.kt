/*
 * Function object that returns the first component of any Pair.
 */
package app.storeselection2

object ValueSelector : (Pair<*, *>) -> Any? {
    override fun invoke(pair: Pair<*, *>): Any? {
        return pair.first
    }
}
