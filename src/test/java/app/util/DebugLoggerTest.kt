package app.util

import org.junit.Assert.assertEquals
import org.junit.Test

class DebugLoggerTest {

    private enum class Nullability { NULLABLE, NOT_NULL }

    @Test
    fun anInvariantPickKeepsTheRequiredValueTheIndexesAgreeOn() {
        val picked = DebugLogger.pickEnumValue(setOf(Nullability.NOT_NULL), Nullability.NULLABLE, Nullability.NOT_NULL,
            Nullability.NOT_NULL, canBeBoth = false)
        assertEquals(Nullability.NOT_NULL, picked)
    }
}
