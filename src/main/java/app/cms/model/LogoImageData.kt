/*
 * Pairs a logo's image URL with its alt text. Either may be null, and both take part in equality
 * and the hash.
 */
package app.cms.model

class LogoImageData(
    val imageUrl: String?,
    val altText: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LogoImageData) return false
        if (imageUrl != other.imageUrl) return false
        if (altText != other.altText) return false

        return true
    }

    /**
     * For example, URL "a" with no alt text hashes to 97 * 31 + 0 = 3007.
     */
    override fun hashCode(): Int {
        var result = imageUrl?.hashCode() ?: 0
        result = 31 * result + (altText?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LogoImageData(imageUrl=$imageUrl, altText=$altText)"
    }
}
