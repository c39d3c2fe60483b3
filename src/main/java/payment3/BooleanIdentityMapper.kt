/*
 * Passes a Boolean through unchanged; any non-Boolean input fails the cast with
 * ClassCastException.
 */
package payment3

object BooleanIdentityMapper : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        val v = p1 as Boolean
        return v
    }
}
