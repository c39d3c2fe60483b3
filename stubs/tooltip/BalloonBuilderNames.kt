// Members of skydoves' Balloon 1.5.3 (com.skydoves.balloon) under the obfuscated names that the tooltip package calls,
// taking the project's renamed enums (balloon.ArrowSide, balloon.BalloonAnimation); each hands on to the real member.
package tooltip

import android.view.ViewGroup
import balloon.ArrowSide
import balloon.BalloonAnimation
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon

/** The balloon's inflated body, whose card holds the custom layout. */
internal class BalloonBody(val balloonCard: ViewGroup)

/** binding */
internal val Balloon.binding: BalloonBody get() = BalloonBody(getContentView())

/** setBalloonAnimation */
internal fun Balloon.Builder.d(animation: BalloonAnimation): Balloon.Builder =
    setBalloonAnimation(com.skydoves.balloon.BalloonAnimation.valueOf(animation.name))

/** setArrowOrientation */
internal fun Balloon.Builder.a(side: ArrowSide): Balloon.Builder = setArrowOrientation(ArrowOrientation.valueOf(side.name))
