// Stand-in for Kotlin's kotlin.text.StringsKt under its obfuscated name ne.p0_2: S0 is trim on a String.
package ne

object p0_2 {
    @JvmStatic fun S0(text: String): String = text.trim()
}
