/*
 * Draws a horizontal track of count evenly spaced steps, with a darker segment between two thumbs,
 * and lets touch drag either thumb. recalculate works out the pixel gap between steps from the
 * width and count. convertValue and stepAt use that gap to turn steps into x positions and back,
 * so recalculate must run again whenever the width or count changes; onSizeChanged and the count
 * setter do this. A touch-down picks a thumb and records it in draggingStart. Each move snaps that
 * thumb to the nearest step and fires the track listener, and the release fires the change
 * listener once.
 */
package com.quamenix.design.widget.rangeview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A slider over count steps (0 until count) with two thumbs, start and end. Dragging a thumb
 * reports each step it passes to the OnTrackRangeListener and the range it rests on, once it is
 * let go, to the OnChangeRangeListener.
 */
class SimpleRangeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Called for every step a thumb passes during a drag, so it can fire many times in one
     * gesture.
     */
    interface OnTrackRangeListener {
        fun onStartRangeChanged(rangeView: SimpleRangeView, value: Int)
        fun onEndRangeChanged(rangeView: SimpleRangeView, value: Int)
    }

    /**
     * Called once per gesture, on release or cancel, with the range as it then stands.
     */
    interface OnChangeRangeListener {
        fun onRangeChanged(rangeView: SimpleRangeView, fromValue: Int, toValue: Int)
    }

    /** A value that an animation moves; the view reads it when it draws. */
    class AnimatedValue<T>(var value: T)

    private val density = resources.displayMetrics.density
    /**
     * 10 dp in pixels, so 20 px at density 2; it also insets the first and last step so that whole
     * thumbs fit inside the padding.
     */
    private val thumbRadius = 10 * density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.LTGRAY
        strokeWidth = 4 * density
        strokeCap = Paint.Cap.ROUND
    }
    private val rangePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        strokeWidth = 4 * density
        strokeCap = Paint.Cap.ROUND
    }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK }

    private var trackListener: OnTrackRangeListener? = null
    private var changeListener: OnChangeRangeListener? = null
    /**
     * Which thumb the current gesture moves: true for start, false for end, null when no drag is
     * under way; moveTo and the release both check it.
     */
    private var draggingStart: Boolean? = null
    /**
     * Pixels between neighbouring steps; it stays zero until the view has a width, which puts
     * every step at the left inset.
     */
    private var stepWidth = 0f

    var count: Int = 2
        set(value) {
            // At least one step, so count - 1 is never negative in the coerceIn bounds; start and
            // end are then pulled into the new range, and the step width is recomputed because it
            // depends on count.
            field = maxOf(value, 1)
            start = start.coerceIn(0, field - 1)
            end = end.coerceIn(start, field - 1)
            recalculate()
            requestLayout()
        }

    var start: Int = 0
        set(value) {
            // Out-of-range values are clamped rather than rejected, so 7 with count 5 becomes 4.
            field = value.coerceIn(0, maxOf(count - 1, 0))
            invalidate()
        }

    var end: Int = 1
        set(value) {
            field = value.coerceIn(0, maxOf(count - 1, 0))
            invalidate()
        }

    fun setOnTrackRangeListener(listener: OnTrackRangeListener?) {
        trackListener = listener
    }

    fun setOnChangeRangeListener(listener: OnChangeRangeListener?) {
        changeListener = listener
    }

    /** The x position, in pixels, of step value. */
    fun convertValue(value: Int): Float = paddingLeft + thumbRadius + value * stepWidth

    /** Works out the distance between steps from the view's width and count. */
    fun recalculate() {
        // Example: width 320, no padding and density 2 give usable 320 - 40 = 280; with count 5
        // the steps are 70 px apart, so step 2 sits at 20 + 140 = 160.
        val usable = width - paddingLeft - paddingRight - 2 * thumbRadius
        // With one step or no room yet, the width is zero and all steps collapse onto one x.
        stepWidth = if (count > 1 && usable > 0) usable / (count - 1) else 0f
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height fits one thumb plus padding; resolveSize lets an exact or smaller parent spec
        // win.
        val height = (2 * thumbRadius).roundToInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec)
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The width is only known from here on, so the zero step width computed before layout is
        // replaced.
        recalculate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The vertical centre of the area inside the padding.
        val y = paddingTop + (height - paddingTop - paddingBottom) / 2f
        // Drawn in this order so the range covers the track and the thumbs cover both lines.
        canvas.drawLine(convertValue(0), y, convertValue(count - 1), y, trackPaint)
        canvas.drawLine(convertValue(start), y, convertValue(end), y, rangePaint)
        canvas.drawCircle(convertValue(start), y, thumbRadius, thumbPaint)
        canvas.drawCircle(convertValue(end), y, thumbRadius, thumbPaint)
    }

    /**
     * The inverse of convertValue, rounded to the nearest step and clamped; in the 70 px example,
     * x 190 gives 170 / 70 ≈ 2.43, so step 2.
     */
    private fun stepAt(x: Float): Int =
        if (stepWidth <= 0f) 0 else ((x - paddingLeft - thumbRadius) / stepWidth).roundToInt().coerceIn(0, count - 1)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled view declines the gesture, so other views can take it.
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A touch equally far from both thumbs picks start.
                val nearStart = abs(event.x - convertValue(start)) <= abs(event.x - convertValue(end))
                // With both thumbs on one step, a touch right of it moves the end thumb.
                draggingStart = if (start == end) event.x < convertValue(start) else nearStart
                // Keeps a scrolling parent from taking over the gesture once the drag moves
                // sideways.
                parent?.requestDisallowInterceptTouchEvent(true)
                // A tap alone already moves the chosen thumb to the touched step.
                moveTo(event.x)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                moveTo(event.x)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Only a gesture that began here reports, and clearing the flag first makes any
                // later move events do nothing.
                if (draggingStart != null) {
                    draggingStart = null
                    changeListener?.onRangeChanged(this, start, end)
                }
                return true
            }
        }
        // Other actions, such as a second pointer, fall back to View's own handling.
        return super.onTouchEvent(event)
    }

    private fun moveTo(x: Float) {
        val step = stepAt(x)
        when (draggingStart) {
            // The start thumb stops at end and the end thumb stops at start; a step equal to the
            // current one is skipped, so each step is reported once.
            true -> if (step <= end && step != start) {
                start = step
                trackListener?.onStartRangeChanged(this, step)
            }
            false -> if (step >= start && step != end) {
                end = step
                trackListener?.onEndRangeChanged(this, step)
            }
            null -> Unit
        }
    }
}
