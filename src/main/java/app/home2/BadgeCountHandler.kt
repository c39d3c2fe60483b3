/*
 * Turns a count into a label on the view model, sets the refresh flag when the count is positive,
 * then emits a refresh event.
 */
package app.home2

import app.home2.MembershipViewModel

import app.settings.SingletonHolder
import kotlin.jvm.internal.Lambda

class BadgeCountHandler(
    private val viewModel: MembershipViewModel
) : Lambda<Unit>(1), Function1<Int, Unit> {

    override fun invoke(count: Int): Unit = with(viewModel) {
        // Counts above 9 collapse to "9+", so 12 shows "9+" and 3 shows "3".
        val text = if (count > 9) "9+" else "$count"

        memberNameText.set(text)

        shouldRefresh = count > 0

        refreshEvents.onNext(SingletonHolder)
    }

}
