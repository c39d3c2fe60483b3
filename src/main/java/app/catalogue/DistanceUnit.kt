/*
 * Pairs each distance unit with a display label and the string resource used to format a distance
 * in that unit.
 */
package app.catalogue

import androidx.annotation.StringRes
import com.dorritor.ja.catalogue.R

internal enum class DistanceUnit(val label: String, @StringRes val format: Int) {
    KM("Km", R.string.distance_text_km),
    M("Meter", R.string.distance_text_m),
    MILE("Mile", R.string.distance_text_mi),
    INCH("Inch", R.string.distance_text_in),
    CM("cm", R.string.distance_text_cm),
}
