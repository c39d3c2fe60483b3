// Stand-in for R8-merged static helpers under the obfuscated name ne.p0_2: S0 is Kotlin's kotlin.text.StringsKt trim
// on a String; P is Dagger's Preconditions.checkNotNullFromProvides (a provided value must not be null).
package ne

object p0_2 {
    @JvmStatic fun S0(text: String): String = text.trim()

    @JvmStatic fun <T> P(value: T): T = dagger.internal.Preconditions.checkNotNullFromProvides(value)
}
