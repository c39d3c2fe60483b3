/*
 * Wraps a list of banners as one block. Equality, hash and text all come from the list, so both
 * the order and the content of the banners count.
 */
package app.cms.model

class CmsBannerCollectionData(val banner: List<CmsBannerData>): CmsBanner() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CmsBannerCollectionData) return false
        if (banner != other.banner) return false

        return true
    }

    override fun hashCode(): Int {
        return banner.hashCode()
    }

    override fun toString(): String {
        return "CmsBannerCollectionData(banner=$banner)"
    }
}
