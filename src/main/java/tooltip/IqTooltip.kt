/*
 * Shows a Balloon popup as a speech bubble with text and a close button, anchored to an image.
 * create builds the Balloon with an END arrow, a white background, and no dismissal on an outside
 * touch or on pause. showSpeechBubble then fills the layout's text view, sizes it for the arrow
 * side and shows it after a delay. The close button and dismiss both close the bubble through
 * PageReadyTooltip, passing the owner's lifecycle.
 */
package tooltip

import android.content.Context
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import balloon.ArrowSide
import balloon.BalloonAnimation
import balloon.DismissListener
import balloon.VoidActionAdapter as FunctionAdapter
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonSizeSpec
import com.dorritor.ja.catalogue.R
import androidx.core.content.ContextCompat
import units.dp
import kotlin.math.roundToInt

internal class IqTooltip private constructor(
    private val lifecycleOwner: LifecycleOwner,
    internal val balloon: Balloon,
    internal val arrowPosition: ArrowSide,
) {

    fun showSpeechBubble(
        anchor: ImageView,
        iqSpeechBubbleText: String,
        onSpeechBubbleTextClicked: (() -> Unit)?,
        onSpeechBubbleClosed: (() -> Unit)?,
        freezeTimer: Long = -1,
        onAutomaticDismiss: () -> Unit = NoOpSupplier,
    ) {
        with(balloon) {
            // Each call sets a new dismiss listener on the body window, wrapping that call's
            // onAutomaticDismiss.
            bodyWindow.setOnDismissListener(DismissListener(this, FunctionAdapter(onAutomaticDismiss)))
            val speechBubbleContainer = binding.balloonCard
            val closeButton = speechBubbleContainer.findViewById<ImageView>(R.id.close_button)
            closeButton?.setOnClickListener { this@IqTooltip.dismiss(onSpeechBubbleClosed) }
            // Both views are looked up by id, and each step is skipped when the layout lacks that
            // view.
            speechBubbleContainer.findViewById<TextView?>(R.id.text)?.let { textView ->
                textView.text = iqSpeechBubbleText
                textView.setOnClickListener { onSpeechBubbleTextClicked?.invoke() }

                // Text width plus the start padding and the room left for the close button
                val idealWidthExceeded = (
                    textView.paint.measureText(iqSpeechBubbleText) + 16.dp +
                            44.dp
                ).toInt()
                // With the arrow at the bottom, the minimum width is capped at this value. The END
                // case below sets the uncapped ideal width instead.
                val maxWidthExceeded = 320.dp.toInt()
                if (arrowPosition == ArrowSide.BOTTOM) {
                    textView.minWidth = minOf(
                        (
                            textView.paint.measureText(iqSpeechBubbleText)
                                    + 16.dp +
                                    44.dp
                        ).toInt(),
                        maxWidthExceeded
                    )
                }
                // The 16 and 44 paddings are the same amounts added to the ideal width, so once
                // padding is taken off, the text area is exactly as wide as the measured text.
                if (arrowPosition == ArrowSide.END) {
                    textView.setPadding(
                        16.dp.toInt(),
                        0,
                        44.dp.toInt(),
                        0
                    )
                    textView.width = idealWidthExceeded
                }
            }
            val handler = Handler(Looper.getMainLooper())
            // The bubble is shown on the main looper after freezeTimer milliseconds, and Handler
            // treats the default of -1 as no delay. Arrow sides other than BOTTOM and END show
            // nothing.
            handler.postDelayed({
                when (arrowPosition) {
                    ArrowSide.BOTTOM -> balloon.showAlignTop(anchor)
                    ArrowSide.END -> balloon.showAlignLeft(anchor)
                    else -> Unit
                }
            }, freezeTimer)
        }
    }

    /** Closes the bubble without a close callback. */
    fun dismiss() = dismiss(null)

    /**
     * The close callback is handed to PageReadyTooltip.dismiss along with the lifecycle; it is not
     * invoked directly here.
     */
    private fun dismiss(onSpeechBubbleClosed: (() -> Unit)?) {
        PageReadyTooltip.dismiss(lifecycleOwner.lifecycle) { onSpeechBubbleClosed?.invoke() }
    }

    companion object {
        /**
         * Here freezeTimer only sets the auto-dismiss duration. The show delay comes from the
         * freezeTimer argument of showSpeechBubble.
         */
        fun create(context: Context, lifecycleOwner: LifecycleOwner, freezeTimer: Long): IqTooltip {
            val builder: Balloon.Builder = Balloon.Builder(context).apply {
                setWidth(BalloonSizeSpec.WRAP)
                setHeight(BalloonSizeSpec.WRAP)
                backgroundColor = ContextCompat.getColor(context, android.R.color.white)
                d(BalloonAnimation.FADE)
                setCornerRadius(15f)
                isVisibleArrow = true
                // Converts an 8 dp arrow size to pixels using the system display metrics, rounded.
                arrowSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8f,
                    Resources.getSystem().displayMetrics
                ).roundToInt()
                // Outside touches and pausing the lifecycle leave the bubble open. It closes by a
                // click on it, by its close button, by auto-dismiss or by dismiss.
                dismissWhenTouchOutside = false
                dismissWhenLifecycleOnPause = false
                this.lifecycleOwner = lifecycleOwner
                layoutRes = R.layout.view_iq_description_tooltip_floating
                a(ArrowSide.END)
                setArrowColorMatchBalloon(true)
                setMaxWidth(240)
                arrowPosition = 0.5f
                setPadding(16)
                setDismissWhenClicked(true)
                autoDismissDuration = freezeTimer
            }
            return IqTooltip(
                lifecycleOwner,
                builder.build(),
                ArrowSide.END,
            )
        }
    }
}
