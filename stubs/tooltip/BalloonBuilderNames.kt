// Members of skydoves' Balloon 1.5.3 (com.skydoves.balloon) under the obfuscated names that the tooltip package calls,
// taking the project's renamed enums (balloon.ArrowSide, balloon.BalloonAnimation); each hands on to the real member.
package tooltip

import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.LifecycleOwner
import balloon.ArrowSide
import balloon.BalloonAnimation
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonSizeSpec

/** bodyWindow */
internal val Balloon.d: PopupWindow get() = bodyWindow

/** The balloon's inflated body, whose card holds the custom layout. */
internal class BalloonBody(val balloonCard: ViewGroup)

/** binding */
internal val Balloon.binding: BalloonBody get() = BalloonBody(getContentView())

/** showAlignLeft: beside the anchor, on its start side */
internal fun Balloon.showAlignStart(anchor: View) = showAlignLeft(anchor)

/** setWidth(WRAP) */
internal fun Balloon.Builder.i(): Balloon.Builder = setWidth(BalloonSizeSpec.WRAP)

/** setHeight(WRAP) */
internal fun Balloon.Builder.f(): Balloon.Builder = setHeight(BalloonSizeSpec.WRAP)

/** setArrowColorMatchBalloon(true) */
internal fun Balloon.Builder.h(): Balloon.Builder = setArrowColorMatchBalloon(true)

/** setDismissWhenClicked(true) */
internal fun Balloon.Builder.c(): Balloon.Builder = setDismissWhenClicked(true)

/** setBalloonAnimation */
internal fun Balloon.Builder.d(animation: BalloonAnimation): Balloon.Builder =
    setBalloonAnimation(com.skydoves.balloon.BalloonAnimation.valueOf(animation.name))

/** setCornerRadius */
internal fun Balloon.Builder.e(radius: Float): Balloon.Builder = setCornerRadius(radius)

/** setMaxWidth (dp) */
internal fun Balloon.Builder.g(width: Int): Balloon.Builder = setMaxWidth(width)

/** setArrowOrientation */
internal fun Balloon.Builder.a(side: ArrowSide): Balloon.Builder = setArrowOrientation(ArrowOrientation.valueOf(side.name))

/** setPadding (dp) */
internal fun Balloon.Builder.b(padding: Int): Balloon.Builder = setPadding(padding)

/** backgroundColor */
internal var Balloon.Builder.o: Int
    get() = backgroundColor
    set(value) { backgroundColor = value }

/** isVisibleArrow */
internal var Balloon.Builder.f: Boolean
    get() = isVisibleArrow
    set(value) { isVisibleArrow = value }

/** arrowSize (px) */
internal var Balloon.Builder.A: Int
    get() = arrowSize
    set(value) { arrowSize = value }

/** dismissWhenTouchOutside */
internal var Balloon.Builder.C: Boolean
    get() = dismissWhenTouchOutside
    set(value) { dismissWhenTouchOutside = value }

/** dismissWhenLifecycleOnPause */
internal var Balloon.Builder.P: Boolean
    get() = dismissWhenLifecycleOnPause
    set(value) { dismissWhenLifecycleOnPause = value }

/** lifecycleOwner */
internal var Balloon.Builder.F: LifecycleOwner?
    get() = lifecycleOwner
    set(value) { lifecycleOwner = value }

/** layoutRes */
internal var Balloon.Builder.B: Int?
    get() = layoutRes
    set(value) { layoutRes = value }

/** arrowPosition (0..1 along the balloon) */
internal var Balloon.Builder.i: Float
    get() = arrowPosition
    set(value) { arrowPosition = value }

/** autoDismissDuration (ms) */
internal var Balloon.Builder.E: Long
    get() = autoDismissDuration
    set(value) { autoDismissDuration = value }
