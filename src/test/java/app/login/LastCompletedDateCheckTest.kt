/*
 * Checks the ninety-day expiry of LastCompletedDateCheck against the current time; a timestamp of
 * 0 counts as expired.
 */
package app.login

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LastCompletedDateCheckTest {

    /**
     * One day in milliseconds: 86,400,000.
     */
    private val day = 24L * 60 * 60 * 1000

    @Test
    fun completionExpiresAfterNinetyDaysAndNeverCompletedCountsAsExpired() {
        val now = System.currentTimeMillis()
        assertTrue(LastCompletedDateCheck(0L))
        assertFalse(LastCompletedDateCheck(now - 89 * day))
        assertTrue(LastCompletedDateCheck(now - 91 * day))
    }
}
