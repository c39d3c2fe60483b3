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
import xj.*
import kotlin.math.roundToInt
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.BalloonAnimation

class TooltipBinder(
        private val fragment: FlutterNavigationFragment, private val anchorView: ImageView
        ) : (IqTooltipEvent) -> Unit {
        override fun invoke(event: IqTooltipEvent) {
            // Context is null once the fragment is detached; the event is then dropped.
            fun ff(anchor: ImageView) {
                val flutterNavigationFragment = fragment
                val ctx = flutterNavigationFragment.context
                if (ctx != null) {
                    val viewLifecycleOwner = flutterNavigationFragment.viewLifecycleOwner
                    val duration = event.duration
                    val tooltipController =
                        TooltipController(
                            viewLifecycleOwner,
                            Balloon(ctx, createGlobalTooltip(
                                ctx,
                                viewLifecycleOwner, duration
                            )), ArrowOrientation.BOTTOM
                        )

                    // Tap, refresh and show callbacks all act on the same fragment's view model.
                    tooltipController.show(anchor, event.text,
                        TrackNavigationAction(flutterNavigationFragment),
                        RefreshNavigationAction(flutterNavigationFragment),
                        event.displayOption,
                        ShowBottomNavAction(flutterNavigationFragment))
                    // Kept so the fragment can release the balloon when its view is destroyed.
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
            builder.i()
            builder.f()
            builder.o = androidx.core.content.ContextCompat.getColor(context, android.R.color.white)
            builder.d(BalloonAnimation.FADE)
            builder.e(15f)
            builder.f = true
            // Converts 8dp to pixels with system metrics, e.g. 8dp at density 2.0 gives 16px.
            builder.A = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics
                    ).roundToInt()
            builder.C = false
            builder.P = false
            // Tying the balloon to the view lifecycle releases it with the view.
            builder.F = viewLifecycleOwner
            builder.B = R.layout.view_iq_description_tooltip_navigation
            builder.h()
            builder.g(320)
            builder.a(ArrowOrientation.BOTTOM)
            builder.j = ArrowPositionRules.ALIGN_ANCHOR
            builder.b(16)
            builder.c()
            // Auto-dismiss time comes from the event.
            builder.E = duration
            return builder
        }
    }
