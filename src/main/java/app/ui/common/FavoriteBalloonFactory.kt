package app.ui.common

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.Balloon
import com.dorritor.ja.catalogue.R
import kotlin.math.roundToInt
import xj.*
import androidx.fragment.app.FragmentActivity
import com.skydoves.balloon.BalloonAnimation

/**
 * Builds the favourites tooltip from the shared companion settings.
 */
class FavoriteBalloonFactory : Balloon.Factory() {
    override fun create(context: Context, lifecycle: LifecycleOwner?): Balloon {
        val builder = Balloon.Builder(context)
        builder.i()
        builder.f()
        // sizeDp converted to pixels
        builder.e = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, sizeDp.toFloat(), Resources.getSystem().displayMetrics
        ).roundToInt()
        builder.B = R.layout.view_tooltip
        builder.b(10)
        builder.i = 0.5f
        builder.a(com.skydoves.balloon.ArrowOrientation.TOP)
        builder.e(0.0f)
        builder.z = 0.85f
        builder.d(BalloonAnimation.FADE)
        builder.F = builder.F
        builder.C = false
        builder.P = false
        builder.j = com.skydoves.balloon.ArrowPositionRules.ALIGN_ANCHOR
        // Fixed alignment is the default; clear useFixedAlignment to follow the anchor.
        builder.k = if (useFixedAlignment) com.skydoves.balloon.ArrowOrientationRules.ALIGN_FIXED else com.skydoves.balloon.ArrowOrientationRules.ALIGN_ANCHOR
        return Balloon(context, builder)
    }

    /**
     * Companion fields are shared by every factory instance, so changing them affects all later
     * balloons.
     */
    companion object {
        var useFixedAlignment = true
        var sizeDp = 0
    }
}
