/*
 * Each constant carries its lowercase code; DEFAULT is fixed to UQ in code, not chosen at runtime.
 */
package app.settings

/**
 * The brands the app is built for, by the code the servers and URLs use.
 */
enum class BrandCode(val code: String) {
    UQ("uq"),
    GU("gu"),
    PL("pl");

    companion object {
        /** The brand of this build. */
        @JvmField
        val DEFAULT: BrandCode = UQ
    }
}
