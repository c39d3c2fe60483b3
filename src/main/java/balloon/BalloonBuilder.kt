package balloon

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue
import kotlin.math.roundToInt

internal class BalloonBuilder(context: Context) {

    /**
     * A custom icon drawable.
     */
    var icon: Drawable? = null

    /**
     * A [Int] of custom icon size, 28dp by default.
     */
    var iconWidth: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28f, Resources.getSystem().displayMetrics).roundToInt()

    /**
     * Same 28dp default as iconWidth, converted the same way.
     */
    var iconHeight: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28f, Resources.getSystem().displayMetrics).roundToInt()

    /**
     * A [Int] of custom icon spacing, 8dp by default.
     */
    var iconSpacing: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics).roundToInt()

    /**
     * Defaults to -1.
     */
    var iconIndex: Int = -1

    val label: String = ""

    var arrowSide: ArrowGravity = ArrowGravity.START
}
