/*
 * Returns the logical AND of two booleans, as a reusable combiner.
 */
package payment

object AndCombiner : Function2<Boolean, Boolean, Boolean> {
    override fun invoke(p1: Boolean, p2: Boolean): Boolean {
        return p1 && p2
    }
}
