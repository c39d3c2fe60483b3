/*
 * Checks PromptExpiryCheck on a pair of popup flag and last-shown time in ms: a zero time shows,
 * 15 days ago shows, 13 days does not.
 */
package home

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PromptExpiryCheckTest {

    /**
     * 86,400,000 ms.
     */
    private val day = 24L * 3600 * 1000

    @Test
    fun promptShowsWhenNeverShownOrTwoWeeksPassed() {
        val now = System.currentTimeMillis()
        assertTrue(PromptExpiryCheck(true to 0L))
        assertTrue(PromptExpiryCheck(true to now - 15 * day))
        assertFalse(PromptExpiryCheck(true to now - 13 * day))
        // The popup flag off hides the prompt whatever the timestamp.
        assertFalse(PromptExpiryCheck(false to 0L))
    }
}
