/*
 * Holds a single banner image URL as a block. Instances are compared, hashed and printed by that
 * URL alone, so two banners with the same URL are equal.
 */
package app.cms.model

import app.cms.block.BlockData

class BannerData : BlockData() {
    val imageUrl: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BannerData) return false
        if (imageUrl != other.imageUrl) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash is taken straight from imageUrl, with 0 for null.
        return imageUrl?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "BannerData(imageUrl=$imageUrl)"
    }
}
