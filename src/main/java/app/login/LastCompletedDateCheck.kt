/*
 * Returns true when no completion date is stored (0L) or when the current time is more than 90
 * days past the given epoch-millisecond date; otherwise false.
 */
package app.login

import java.util.Date

object LastCompletedDateCheck : (Long) -> Boolean {

    override fun invoke(lastCompletedDate: Long): Boolean =
        if (lastCompletedDate != 0L) {
            val date1 = Date(lastCompletedDate)
            val date2 = Date()
            val ninetyDaysMillis = 90L * 24 * 60 * 60 * 1000
            val date1PlusNinetyDaysMillis = date1.time + ninetyDaysMillis
            val date1PlusNinetyDays = Date(date1PlusNinetyDaysMillis)
            date2.after(date1PlusNinetyDays)
        } else {
            true
        }
}
