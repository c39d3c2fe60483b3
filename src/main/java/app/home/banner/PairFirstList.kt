/*
 * Returns a pair's first value cast to a list. A null or non-list value throws.
 */
package app.home.banner

object PairFirstList : (Pair<*, *>) -> List<*> {
    override fun invoke(data: Pair<*, *>): List<*> {
        return data.first as List<*>
    }
}
