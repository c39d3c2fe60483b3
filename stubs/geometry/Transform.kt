// ZXing's PerspectiveTransform (its nine coefficients, which ZXing keeps private) under the renamed name that
// app.util.DebugLogger's grid sampler reads: (x, y) maps to ((a11 x + a21 y + a31) / d, (a12 x + a22 y + a32) / d),
// d = a13 x + a23 y + a33.
package geometry

/**
 * Holds the coefficients only; ZXing's transformPoints is absent.
 */
class Transform(
    @JvmField val a11: Float, @JvmField val a21: Float, @JvmField val a31: Float,
    @JvmField val a12: Float, @JvmField val a22: Float, @JvmField val a32: Float,
    @JvmField val a13: Float, @JvmField val a23: Float, @JvmField val a33: Float
)
