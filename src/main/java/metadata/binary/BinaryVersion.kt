/*
 * Holds a version as a list of integers; major, minor and patch come from the first three numbers
 * and are -1 when absent, and any further numbers go into extra.
 */
package metadata.binary

abstract class BinaryVersion(vararg val numbers: Int) {

    val major = numbers.getOrNull(0) ?: -1

    val minor = numbers.getOrNull(1) ?: -1

    val patch = numbers.getOrNull(2) ?: -1

    /**
     * Numbers past the third are copied into their own list; more than 1024 numbers throws at
     * construction.
     */
    val extra: List<Int> = if (numbers.size > 3) {
        if (numbers.size > 1024) {
            throw IllegalArgumentException("BinaryVersion with length more than 1024 are not supported. Provided length ${numbers.size}.")
        }
        numbers.asList().subList(3, numbers.size).toList()
    } else {
        emptyList()
    }

    fun isAtLeast(major: Int, minor: Int, patch: Int): Boolean {
        if (this.major > major) return true
        if (this.major < major) return false

        if (this.minor > minor) return true
        if (this.minor < minor) return false

        return this.patch >= patch
    }

    /**
     * If their major is 0, major and minor must both match ours exactly; otherwise majors must
     * match and their minor may be lower, so 1.3 works with our 1.5 but 1.6 does not.
     */
    fun isCompatibleWith(ourVersion: BinaryVersion): Boolean {
        val theirMinor = minor
        val ourMinor = ourVersion.minor
        val ourMajor = ourVersion.major
        val theirMajor = major
        return if (theirMajor == 0) {
            ourMajor == 0 && theirMinor == ourMinor
        } else {
            theirMajor == ourMajor && theirMinor <= ourMinor
        }
    }

    override fun equals(other: Any?) =
        other != null &&
                javaClass == other.javaClass &&
                major == (other as BinaryVersion).major &&
                minor == other.minor &&
                patch == other.patch &&
                extra == other.extra

    override fun hashCode(): Int {
        var result = major
        result += 31 * result + minor
        result += 31 * result + patch
        result += 31 * result + extra.hashCode()
        return result
    }

    /**
     * Printing stops at the first -1, so numbers 1, 4, -1, 2 print as 1.4, and a leading -1 prints
     * unknown.
     */
    override fun toString(): String {
        return numbers.takeWhile { it != -1 }.let {
            if (it.isEmpty()) "unknown" else it.joinToString(".")
        }
    }
}
