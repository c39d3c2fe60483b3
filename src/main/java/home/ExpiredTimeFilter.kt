/*
 * Returns true when an epoch-millisecond time is earlier than the current time.
 */
package home

import java.util.Date

object ExpiredTimeFilter : Function1<Long, Boolean> {
    override fun invoke(time: Long): Boolean = time < Date().time
}
