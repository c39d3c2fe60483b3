/*
 * Predicate that is true when a pair's first element equals the given name.
 */
package app.model.size

class MatchesNamePredicate(val name: String) : Function1<Pair<String, *>, Boolean> {
    override fun invoke(p1: Pair<String, *>): Boolean {
        return p1.first == this.name
    }
}
