/*
 * Balloon factory for the favorite tooltip. Each create call builds a wrap-sized balloon from the
 * view_tooltip layout, with a centered top arrow, a fade animation and 0.85 alpha. The balloon is
 * not dismissed by outside touches or by a lifecycle pause. Arrow size and orientation rule are
 * read from mutable companion fields, so they must be set before create runs, and they apply to
 * every balloon built afterward.
 */
package app.ui.common

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.Balloon
import com.dorritor.ja.catalogue.R
import kotlin.math.roundToInt
import androidx.fragment.app.FragmentActivity
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec

class FavoriteBalloonFactory : Balloon.Factory() {
    override fun create(context: Context, lifecycle: LifecycleOwner?): Balloon {
        val builder = Balloon.Builder(context)
        builder.setWidth(BalloonSizeSpec.WRAP)
        builder.setHeight(BalloonSizeSpec.WRAP)
        // sizeDp converted to pixels
        builder.arrowSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, sizeDp.toFloat(), Resources.getSystem().displayMetrics
        ).roundToInt()
        builder.layoutRes = R.layout.view_tooltip
        builder.setPadding(10)
        builder.arrowPosition = 0.5f
        builder.setArrowOrientation(com.skydoves.balloon.ArrowOrientation.TOP)
        builder.setCornerRadius(0.0f)
        builder.alpha = 0.85f
        builder.setBalloonAnimation(BalloonAnimation.FADE)
        builder.lifecycleOwner = builder.lifecycleOwner
        builder.dismissWhenTouchOutside = false
        builder.dismissWhenLifecycleOnPause = false
        builder.arrowPositionRules = com.skydoves.balloon.ArrowPositionRules.ALIGN_ANCHOR
        // When useFixedAlignment is true, the arrow orientation is held fixed instead of following
        // the anchor.
        builder.arrowOrientationRules = if (useFixedAlignment) com.skydoves.balloon.ArrowOrientationRules.ALIGN_FIXED else com.skydoves.balloon.ArrowOrientationRules.ALIGN_ANCHOR
        return builder.build()
    }

    companion object {
        var useFixedAlignment = true
        /**
         * Shared by all instances and converted with the system display density. For example, 10
         * dp at density 3.0 gives a 30 px arrow, and the default 0 gives no arrow size at all.
         */
        var sizeDp = 0
    }
}
