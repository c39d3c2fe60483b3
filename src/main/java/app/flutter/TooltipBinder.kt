/*
 * Turns each IqTooltipEvent into a Balloon shown above the anchor icon, wrapped in a
 * TooltipController tied to the fragment's view lifecycle. The fragment invokes it from its
 * iqAvailabilityEvents subscription. The controller receives TrackNavigationAction,
 * RefreshNavigationAction and ShowBottomNavAction as callbacks along with the event's text and
 * displayOption. It is stored in activeTooltip so onDestroyView can dismiss and destroy the
 * balloon. Events that arrive while the fragment has no context are dropped.
 */
package app.flutter

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.Balloon
import com.dorritor.ja.catalogue.R
import jsbridge.IqTooltipEvent
import tooltip.TooltipController
import kotlin.math.roundToInt
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec

class TooltipBinder(
        private val fragment: FlutterNavigationFragment, private val anchorView: ImageView
        ) : (IqTooltipEvent) -> Unit {
        override fun invoke(event: IqTooltipEvent) {
            fun ff(anchor: ImageView) {
                val flutterNavigationFragment = fragment
                val ctx = flutterNavigationFragment.context
                if (ctx != null) {
                    // viewLifecycleOwner is valid only while the fragment has a view; the
                    // subscription that calls this is cleared in onDestroyView.
                    val viewLifecycleOwner = flutterNavigationFragment.viewLifecycleOwner
                    val duration = event.duration
                    val tooltipController =
                        TooltipController(
                            viewLifecycleOwner,
                            createGlobalTooltip(
                                ctx,
                                viewLifecycleOwner, duration
                            ).build(), ArrowOrientation.BOTTOM
                        )

                    tooltipController.show(anchor, event.text,
                        TrackNavigationAction(flutterNavigationFragment),
                        RefreshNavigationAction(flutterNavigationFragment),
                        event.displayOption,
                        ShowBottomNavAction(flutterNavigationFragment))
                    // onDestroyView dismisses and destroys the balloon held through this field.
                    flutterNavigationFragment.activeTooltip = tooltipController
                }
            }

            ff(anchorView)
        }

        // Balloon settings for the tooltip above the IQ icon
        private fun createGlobalTooltip(
                context: Context,
                viewLifecycleOwner: LifecycleOwner,
                duration: Long
                ): Balloon.Builder {
            val builder = Balloon.Builder(context)
            builder.setWidth(BalloonSizeSpec.WRAP)
            builder.setHeight(BalloonSizeSpec.WRAP)
            builder.backgroundColor = androidx.core.content.ContextCompat.getColor(context, android.R.color.white)
            builder.setBalloonAnimation(BalloonAnimation.FADE)
            builder.setCornerRadius(15f)
            builder.isVisibleArrow = true
            // Converts 8dp to pixels with the system display metrics; at density 2.0 this gives 16
            // pixels after rounding.
            builder.arrowSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics
                    ).roundToInt()
            // Outside touches and pauses do not hide the tooltip; it closes only when clicked or
            // after autoDismissDuration, which is the event's duration.
            builder.dismissWhenTouchOutside = false
            builder.dismissWhenLifecycleOnPause = false
            builder.lifecycleOwner = viewLifecycleOwner
            builder.layoutRes = R.layout.view_iq_description_tooltip_navigation
            builder.setArrowColorMatchBalloon(true)
            builder.setMaxWidth(320)
            builder.setArrowOrientation(ArrowOrientation.BOTTOM)
            // ALIGN_ANCHOR points the arrow at the anchor icon rather than centring it on the
            // balloon.
            builder.arrowPositionRules = ArrowPositionRules.ALIGN_ANCHOR
            builder.setPadding(16)
            builder.setDismissWhenClicked(true)
            builder.autoDismissDuration = duration
            return builder
        }
    }
