/*
 * Groups CMS banner items into header, content and footer lists, and each list is empty by
 * default. Every item kind is a data class that extends CmsItem and passes its link, image URL and
 * GA fields up to the base constructor. This lets a single list hold mixed item kinds, and
 * consumers branch on the concrete type to read the remaining fields.
 */
package app.product.model

import com.quamenix.data.product.entity.ProductIds

data class PDPBannerBusinessModel(
    val header: List<CmsItem> = emptyList(),
    val content: List<CmsItem> = emptyList(),
    val footer: List<CmsItem> = emptyList()
) {

    // The base constructor only validates its arguments; each subclass keeps its own copies.
    abstract class CmsItem(link: String?, imageUrl: String, gaCategory: String, gaLabel: String?)

    data class CmsLink(
        val link: String,
        val imageUrl: String,
        val gaCategory: String,
        val gaLabel: String
    ) : CmsItem(link, imageUrl, gaCategory, gaLabel)

    /**
     * Here headColor is an Int, while CmsProductHeading keeps its color as a nullable String.
     */
    data class CmsImagePlusText(
        val link: String,
        val gaCategory: String,
        val gaLabel: String,
        val imageUrl: String,
        val title: String,
        val description: String,
        val head: String,
        val headColor: Int
    ) : CmsItem(link, imageUrl, gaCategory, gaLabel)

    /**
     * Defaults link and gaLabel to empty and imageUrl to "skip", so only gaCategory, type and
     * productIds must be given.
     */
    data class CmsProductCollection(
        val link: String = "",
        val imageUrl: String = "skip",
        val gaCategory: String,
        val gaLabel: String = "",
        val type: String?,
        val productIds: ProductIds?
    ) : CmsItem(link, imageUrl, gaCategory, gaLabel)

    data class CmsProductHeading(
        val link: String = "",
        val imageUrl: String = "skip",
        val gaCategory: String,
        val gaLabel: String,
        val title: String?,
        val subTitle: String?,
        val color: String?,
        val htmlTag: String?,
        val align: String?
    ) : CmsItem(link, imageUrl, gaCategory, gaLabel)

    /**
     * Ticker colors are Int values, and imageUrl defaults to empty rather than the "skip" used by
     * collection and heading items.
     */
    data class CmsTicker(
        val link: String,
        val imageUrl: String = "",
        val gaCategory: String,
        val gaLabel: String,
        val message: String,
        val tickerColor: Int,
        val tickerTextColor: Int,
        val variant: LinkMode,
        val closable: Boolean
    ) : CmsItem(link, imageUrl, gaCategory, gaLabel)
}
