// Kotlin's kotlin.math.roundToInt under the renamed package `units`; hands on to it.
package units

import kotlin.math.roundToInt as mathRoundToInt

fun Float.roundToInt(): Int = mathRoundToInt()
