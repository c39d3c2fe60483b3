/*
 * Tests SimpleRangeView with five steps, values 0 to 4, laid out at 500 by 100, by feeding it
 * touch events directly. The track listener records each thumb value heard while dragging. The
 * change listener records the final range once the finger lifts. convertValue gives a step's x
 * position, so touches land on a step or just beside it.
 */
package com.quamenix.design.widget.rangeview

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The price filter's range slider: dragging a thumb snaps to steps and reports the range once let go. */
@RunWith(RobolectricTestRunner::class)
class SimpleRangeViewTest {

    private lateinit var view: SimpleRangeView
    private val tracked = mutableListOf<String>()
    private val changed = mutableListOf<Pair<Int, Int>>()

    @Before
    fun setUp() {
        view = SimpleRangeView(RuntimeEnvironment.getApplication())
        view.count = 5
        view.start = 0
        view.end = 4
        // Measured and laid out so the view has its 500 px width before any touch arrives.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, 500, 100)
        view.setOnTrackRangeListener(object : SimpleRangeView.OnTrackRangeListener {
            override fun onStartRangeChanged(rangeView: SimpleRangeView, value: Int) {
                tracked += "start $value"
            }

            override fun onEndRangeChanged(rangeView: SimpleRangeView, value: Int) {
                tracked += "end $value"
            }
        })
        view.setOnChangeRangeListener(object : SimpleRangeView.OnChangeRangeListener {
            override fun onRangeChanged(rangeView: SimpleRangeView, fromValue: Int, toValue: Int) {
                changed += fromValue to toValue
            }
        })
    }

    private fun touch(action: Int, x: Float) {
        val now = SystemClock.uptimeMillis()
        // y is 50, the middle of the 100 px height; the last argument is the meta state.
        val event = MotionEvent.obtain(now, now, action, x, 50f, 0)
        view.onTouchEvent(event)
        event.recycle()
    }

    @Test
    fun draggingTheStartThumbSnapsToStepsAndReportsTheRangeOnRelease() {
        touch(MotionEvent.ACTION_DOWN, view.convertValue(0))
        // Three pixels past step 2 still snaps to 2; the track listener hears it, but the change
        // listener hears nothing until release.
        touch(MotionEvent.ACTION_MOVE, view.convertValue(2) + 3f)
        assertEquals(listOf("start 2"), tracked)
        assertEquals(emptyList<Pair<Int, Int>>(), changed)

        touch(MotionEvent.ACTION_UP, view.convertValue(2))
        assertEquals(2, view.start)
        // Release reports the whole range once: the new start 2 with the end unchanged at 4.
        assertEquals(listOf(2 to 4), changed)
    }

    @Test
    fun aThumbCannotPassTheOther() {
        view.start = 3
        // The end thumb, grabbed at 4, is dragged to 1, below the start at 3; neither thumb moves,
        // and release still reports 3 to 4.
        touch(MotionEvent.ACTION_DOWN, view.convertValue(4))
        touch(MotionEvent.ACTION_MOVE, view.convertValue(1))
        touch(MotionEvent.ACTION_UP, view.convertValue(1))
        assertEquals(3, view.start)
        assertEquals(4, view.end)
        assertEquals(listOf(3 to 4), changed)
    }
}
