// Members of skydoves' Balloon 1.5.3 (com.skydoves.balloon) under the obfuscated names that the code calls, in the
// obfuscated package `xj`; each hands on to the real member. The Balloon(context, builder) call builds the balloon.
package xj

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowOrientationRules
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec

/** Builder.build() */
fun Balloon(context: Context, builder: Balloon.Builder): Balloon = builder.build()

/** dismiss */
fun Balloon.j() = dismiss()

/** onDestroy: dismisses it and lets go of the owner */
fun Balloon.l(owner: LifecycleOwner) = onDestroy(owner)

/** setWidth(WRAP) */
fun Balloon.Builder.i(): Balloon.Builder = setWidth(BalloonSizeSpec.WRAP)

/** setHeight(WRAP) */
fun Balloon.Builder.f(): Balloon.Builder = setHeight(BalloonSizeSpec.WRAP)

/** setArrowColorMatchBalloon(true) */
fun Balloon.Builder.h(): Balloon.Builder = setArrowColorMatchBalloon(true)

/** setDismissWhenClicked(true) */
fun Balloon.Builder.c(): Balloon.Builder = setDismissWhenClicked(true)

/** setBalloonAnimation */
fun Balloon.Builder.d(animation: BalloonAnimation): Balloon.Builder = setBalloonAnimation(animation)

/** setCornerRadius */
fun Balloon.Builder.e(radius: Float): Balloon.Builder = setCornerRadius(radius)

/** setMaxWidth (dp) */
fun Balloon.Builder.g(width: Int): Balloon.Builder = setMaxWidth(width)

/** setArrowOrientation */
fun Balloon.Builder.a(orientation: ArrowOrientation): Balloon.Builder = setArrowOrientation(orientation)

/** setPadding (dp) */
fun Balloon.Builder.b(padding: Int): Balloon.Builder = setPadding(padding)

/** backgroundColor */
var Balloon.Builder.o: Int
    get() = backgroundColor
    set(value) { backgroundColor = value }

/** isVisibleArrow */
var Balloon.Builder.f: Boolean
    get() = isVisibleArrow
    set(value) { isVisibleArrow = value }

/** arrowSize (px) */
var Balloon.Builder.A: Int
    get() = arrowSize
    set(value) { arrowSize = value }

/** dismissWhenTouchOutside */
var Balloon.Builder.C: Boolean
    get() = dismissWhenTouchOutside
    set(value) { dismissWhenTouchOutside = value }

/** dismissWhenLifecycleOnPause */
var Balloon.Builder.P: Boolean
    get() = dismissWhenLifecycleOnPause
    set(value) { dismissWhenLifecycleOnPause = value }

/** lifecycleOwner */
var Balloon.Builder.F: LifecycleOwner?
    get() = lifecycleOwner
    set(value) { lifecycleOwner = value }

/** layoutRes */
var Balloon.Builder.B: Int?
    get() = layoutRes
    set(value) { layoutRes = value }

/** arrowPositionRules */
var Balloon.Builder.j: ArrowPositionRules
    get() = arrowPositionRules
    set(value) { arrowPositionRules = value }

/** arrowSize (px), as the favourites balloon sets it */
var Balloon.Builder.e: Int
    get() = arrowSize
    set(value) { arrowSize = value }

/** arrowPosition (0..1 along the balloon) */
var Balloon.Builder.i: Float
    get() = arrowPosition
    set(value) { arrowPosition = value }

/** alpha */
var Balloon.Builder.z: Float
    get() = alpha
    set(value) { alpha = value }

/** arrowOrientationRules */
var Balloon.Builder.k: ArrowOrientationRules
    get() = arrowOrientationRules
    set(value) { arrowOrientationRules = value }

/** autoDismissDuration (ms) */
var Balloon.Builder.E: Long
    get() = autoDismissDuration
    set(value) { autoDismissDuration = value }

/** builder: private in the library, so it is read through its field */
val Balloon.b: Balloon.Builder
    get() = Balloon::class.java.getDeclaredField("builder").also { it.isAccessible = true }.get(this) as Balloon.Builder
