/*
 * Predicate that ignores its deposit type and reports whether PendingQueue has items.
 */
package app.settings2

import app.settings.DepositType
import app.pending.PendingQueue

object MembershipCheck : (DepositType) -> Boolean {
    override fun invoke(p1: DepositType) = PendingQueue.hasItems()
}
