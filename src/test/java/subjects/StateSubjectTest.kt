/*
 * Tests the replay rules of the subject types. StateSubject keeps its last value in value but does
 * not replay it to a late subscriber unless built with a first value. ValueSubject replays only a
 * default it was given, and EventSubject delivers only to those already subscribed.
 */
package subjects

import nt.EventSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StateSubjectTest {

    @Test
    fun stateSubjectSendsASignalOnlyToThoseSubscribedAndKeepsItsLastValue() {
        val subject = StateSubject<String>()
        assertNull(subject.value)
        subject.onNext("loading")
        subject.emit("done")
        // It subscribes after "done" was sent, so it receives nothing.
        val late = subject.test()
        late.assertNoValues()
        assertEquals("done", subject.value)
        subject.c("again")
        // The late subscriber gets what arrives after it subscribed.
        late.assertValues("again")
        assertEquals("again", subject.value)
        // Given a first value, it holds a state.
        StateSubject("idle").test().assertValues("idle")
    }

    @Test
    fun valueSubjectStartsWithItsDefaultOnlyWhenGivenOne() {
        ValueSubject.createDefault(3).test().assertValues(3)
        ValueSubject.create<Int>().test().assertNoValues()
        StreamSubject.z<Int>().test().assertNoValues()
    }

    @Test
    fun eventSubjectDoesNotReplayPastEvents() {
        val events = EventSubject<String>()
        val early = events.test()
        events.emit("tap")
        // A subscriber added after "tap" receives nothing.
        events.test().assertNoValues()
        early.assertValues("tap")
    }
}
