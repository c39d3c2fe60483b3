/*
 * Holds one banner's image URL and an optional pair of integers for its ratio, and compares
 * instances by both fields.
 */
package app.cms.model

class CmsBannerData(val imageUrl: String?, val imageRatio: Pair<Int, Int>?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CmsBannerData) return false
        if (imageUrl != other.imageUrl) return false
        if (imageRatio != other.imageRatio) return false

        return true
    }

    /**
     * Null fields hash as 0, and the pair hashes by its two numbers, so Pair(16, 9) matches any
     * other Pair(16, 9).
     */
    override fun hashCode(): Int {
        var result = imageUrl?.hashCode() ?: 0
        result = 31 * result + (imageRatio?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CmsBannerData(imageUrl=$imageUrl, imageRatio=$imageRatio)"
    }
}
