// Members of skydoves' Balloon 1.5.3 (com.skydoves.balloon) under the obfuscated names that the code calls, in the
// obfuscated package `xj`: `b` reads the balloon's private builder by reflection.
package xj

import com.skydoves.balloon.Balloon

/** builder: private in the library, so it is read through its field */
val Balloon.b: Balloon.Builder
    get() = Balloon::class.java.getDeclaredField("builder").also { it.isAccessible = true }.get(this) as Balloon.Builder
