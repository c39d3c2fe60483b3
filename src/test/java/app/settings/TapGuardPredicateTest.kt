/*
 * Tests that ConditionalPredicate lets a value through when its predicate accepts it or while
 * DebouncedFlag is raised. ResetStateAction lowers that flag. The predicate and the action share
 * the same flag instance, which is how the action changes the predicate's answer.
 */
package app.settings

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class TapGuardPredicateTest {

    @Test
    fun theFlagLetsThroughWhatThePredicateRejectsUntilTheResetLowersIt() {
        val flag = DebouncedFlag()
        val passes = ConditionalPredicate({ it == "ok" }, flag)

        // The flag starts raised, so even a rejected value passes.
        assertTrue(passes("no"))

        // The reset ignores its argument and lowers the flag: only the predicate decides now.
        ResetStateAction(flag)(true)
        // The subject's current value is the flag's state; after the reset it is false.
        assertFalse(flag.enabledSubject.value!!)
        assertFalse(passes("no"))
        assertTrue(passes("ok"))
    }
}
