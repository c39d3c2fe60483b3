/*
 * Maps a product detail response into a banner model holding header, content and footer lists of
 * CMS components. convert reads the product sync block, drops items whose layout type is NONE from
 * each of the three sections, and expands each remaining item through toComponents, which picks a
 * component class by layout type. Each item yields at most one component; an item whose class does
 * not match its layout type, or whose layout has no branch, yields none. Image URLs get an https:
 * prefix, and most missing strings become empty.
 */
package app.provider

import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.product.entity.CmsHeadingItem
import com.quamenix.data.product.entity.CmsImagePlusTextItem
import com.quamenix.data.product.entity.CmsItem
import com.quamenix.data.product.entity.CmsLinkItem
import com.quamenix.data.product.entity.CmsProductCollectionItem
import com.quamenix.data.product.entity.CmsTickerItem
import com.quamenix.data.product.entity.LayoutType
import com.quamenix.data.product.entity.ProductDetailResult
import app.product.model.BadgeColor
import app.product.model.LinkMode
import app.product.model.PDPBannerBusinessModel
import app.product.model.TextColor
import app.product.model.UrgencyLevel
import app.response.Converter

class ProductDetailMapper: Converter<PDPBannerBusinessModel, SPAResponseT<ProductDetailResult>> {
    public override fun convert(from: SPAResponseT<ProductDetailResult>): PDPBannerBusinessModel {
        // The nullable cast lets a null result fall through to the empty model on the next line.
        var items = from.result as ProductDetailResult?

        // Without product sync data the model is left empty
        var topItems = items?.productSync ?: return PDPBannerBusinessModel()

        // flatMap joins each item's zero-or-one components, so the header list keeps the CMS order
        // minus skipped items.
        var topCollection = topItems.header.filter { it: CmsItem -> it.layoutType != LayoutType.NONE }
        var topResult = topCollection.flatMap { it: CmsItem -> toComponents(it) }

        var cProductSync = topItems.content.filter { it: CmsItem -> it.layoutType != LayoutType.NONE }
        var productResult = cProductSync.flatMap { it: CmsItem -> toComponents(it) }

        // The footer takes the same filter-then-expand path in one chain; the constructor receives
        // the lists in header, content, footer order.
        var footerResult = topItems.footer.filter { it: CmsItem -> it.layoutType != LayoutType.NONE }.flatMap { it: CmsItem -> toComponents(it) }
        return PDPBannerBusinessModel(topResult, productResult, footerResult)
    }

    companion object {
        /**
         * Returns a list rather than a single component so that convert can flatten the results
         * with flatMap.
         */
        fun toComponents(it: CmsItem): List<PDPBannerBusinessModel.CmsItem> {
            val layoutType = it.layoutType

            // Stays empty when the safe cast below yields null because the item's class does not
            // match its layout type, or when the layout has no branch.
            var components: List<PDPBannerBusinessModel.CmsItem> = emptyList()

            when (layoutType) {
                LayoutType.CMS_TICKER -> {
                    val item = it as? CmsTickerItem
                    item?.let {
                        // Background and text colors both come from typeOne, each matched against
                        // its own enum's keys; a null or unknown typeOne gives PRIMARY for both.
                        // The variant becomes the LinkMode whose value equals the item's variant,
                        // otherwise STATIC, and closable defaults to false.
                        components = listOf(PDPBannerBusinessModel.CmsTicker(
                                link = it.url ?: "",
                                gaCategory = it.gaCategory ?: "",
                                gaLabel = it.gaLabel ?: "",
                                message = it.messageOne,
                                tickerColor = when (it.typeOne ?: "") {
                                    BadgeColor.PRIMARY.key -> BadgeColor.PRIMARY.colorRes
                                    BadgeColor.SECONDARY.key -> BadgeColor.SECONDARY.colorRes
                                    BadgeColor.ATTENTION.key -> BadgeColor.ATTENTION.colorRes
                                    else -> BadgeColor.PRIMARY.colorRes
                                },
                                tickerTextColor = when (it.typeOne ?: "") {
                                    TextColor.PRIMARY.key -> TextColor.PRIMARY.colorRes
                                    TextColor.SECONDARY.key -> TextColor.SECONDARY.colorRes
                                    TextColor.ATTENTION.key -> TextColor.ATTENTION.colorRes
                                    else -> TextColor.PRIMARY.colorRes
                                },
                                variant = it.variant.let { enumValues<LinkMode>().firstOrNull{ v -> v.value == it } } ?: LinkMode.STATIC,
                                closable = it.toggleCloseButton ?: false

                        ))
                    }
                }

                // Product collection fields pass through as they are, with no defaults substituted
                // for missing values.
                LayoutType.CMS_PRODUCT_COLLECTION -> {
                    val item = it as? CmsProductCollectionItem
                    item?.let {
                        val gaC = it.gaCategory

                        val productIds = it.productIds

                        val type = it.type

                        components = listOf(PDPBannerBusinessModel.CmsProductCollection(
                                gaCategory = gaC, type = type, productIds = productIds
                        ))
                    }
                }

                // Maps content to title and subContent to subTitle; the remaining heading fields
                // are copied unchanged.
                LayoutType.CMS_HEADING -> {
                    val item = it as? CmsHeadingItem
                    item?.let {
                        components = listOf(PDPBannerBusinessModel.CmsProductHeading(
                                gaCategory = item.gaCategory,
                                gaLabel = item.gaLabel,
                                title = item.content,
                                subTitle = item.subContent,
                                color = item.color,
                                htmlTag = item.htmlTag,
                                align = item.align
                        ))
                    }
                }

                LayoutType.CMS_LINK -> {
                    val item = it as? CmsLinkItem
                    item?.let {
                        val url = it.url ?: ""

                        // Only the first child's image is used; no children or a null image gives
                        // an empty URL, which stays empty after the prefix step.
                        val imgUrl = it.children.firstOrNull()?.imageUrl ?: ""
                        // Non-empty URLs not starting with https: get that prefix
                        val imgUrl2 = when {
                            imgUrl.startsWith("https:") -> imgUrl
                            imgUrl.length == 0 -> imgUrl
                            else -> "https:${imgUrl}"
                        }
                        components = listOf(PDPBannerBusinessModel.CmsLink(link = url, imageUrl = imgUrl2, gaCategory = it.gaCategory ?: "", gaLabel = it.gaLabel ?: ""))
                    }
                }

                LayoutType.CMS_IMAGE_PLUS_TEXT -> {
                    val item = it as? CmsImagePlusTextItem
                    item?.let {
                        // Uses the first child's imageUrl when it is non-empty, otherwise its
                        // largeImageUrl when non-empty, otherwise empty. Because the elvis
                        // operator binds tighter than the comparison, a null length counts as 0
                        // and fails the > 0 test.
                        val iUrl = if (item.children.firstOrNull()?.imageUrl?.length ?: 0 > 0) {
                            item.children.firstOrNull()?.imageUrl ?: ""
                        } else {
                                if (item.children.firstOrNull()?.largeImageUrl?.length ?: 0> 0) {
                                    item.children.firstOrNull()?.largeImageUrl ?: ""

                                } else {
                                     ""
                                }

                        }
                        // Follows the same prefix rule as the link branch: a value starting with
                        // two slashes gains the https: scheme, and an empty value stays empty.
                        val imgUrl = when {
                            iUrl.startsWith("https:") -> iUrl
                            iUrl.length == 0 -> iUrl
                            else -> "https:${iUrl}"
                        }

                        // headColor selects an UrgencyLevel color by key; a null or unknown key
                        // falls back to NORMAL.
                        val urgencyType = when (item.headColor ?: "") {
                            UrgencyLevel.NORMAL.key -> UrgencyLevel.NORMAL.colorRes
                            UrgencyLevel.WEAK.key -> UrgencyLevel.WEAK.colorRes
                            UrgencyLevel.CAUTION.key -> UrgencyLevel.CAUTION.colorRes
                            else -> UrgencyLevel.NORMAL.colorRes
                        }

                        components = listOf(PDPBannerBusinessModel.CmsImagePlusText(
                                link = item.link ?: "",
                                gaCategory = item.gaCategory ?: "",
                                gaLabel = item.gaLabel ?: "",
                                imageUrl = imgUrl,
                                title = item.title ?: "",
                                description = item.description ?: "",
                                head = item.head ?: "",
                                headColor = urgencyType))
                    }
                }

                else -> {
                }
            }

            // Unhandled layout types and mismatched item classes reach this point with the empty
            // list.
            return components
        }
    }
}
