/*
 * Models a media banner block: an image or video plus optional texts, colours, a flag style, logos
 * and a destination. The primary constructor takes every field. The secondary constructor is for a
 * banner that only shows media and links somewhere. Equality and the hash cover the constructor
 * fields and layout but not the binding aliases, because those are derived from the same fields.
 */
package app.cms.model

import app.cms.block.BlockData

class MediaBannerData(
    val videoImageData: VideoImageData,
    val title: String?,
    val description: String?,
    val categoryText: String?,
    val type: FlagStyle?,
    val price: String?,
    val priceLabel: String?,
    val priceColor: Int?,
    val textColor: Int?,
    val buttonLabel: String?,
    val productName: String?,
    val modelName: String?,
    val modelNameColor: Int?,
    val copyrightText: String?,
    val copyrightTextColor: Int?,
    val logoImages: List<LogoImageData>?,
    val destination: NavigationData?
): BlockData() {
    val layout: String? = null

    /** The banner's image or video, as the pager's cells read it. */
    val videoImage: VideoImageData get() = videoImageData

    /**
     * The banner's texts and colours under the names that its cell bindings read (they are set from the fields
     * above once, at construction): the subtitle is the description, the label and header the category text, the
     * note the model name, the footer and copyright the copyright text, and the images the banner's image and
     * its first logo.
     */
    @JvmField val text: String? = title
    /**
     * Both text and titleText hold title, so either name reads the same value.
     */
    @JvmField val titleText: String? = title
    @JvmField val subtitle: String? = description
    @JvmField val label: String? = categoryText
    @JvmField val headerText: String? = categoryText
    @JvmField val note: String? = modelName
    @JvmField val buttonText: String? = buttonLabel
    @JvmField val priceText: String? = price
    @JvmField val badgeText: String? = priceLabel
    @JvmField val copyright: String? = copyrightText
    @JvmField val footerText: String? = copyrightText
    /**
     * One text colour feeds four aliases, so the label, header and subtitle colours cannot differ
     * within a banner.
     */
    @JvmField val labelColor: Int? = textColor
    @JvmField val headerTextColor: Int? = textColor
    @JvmField val subtitleColor: Int? = textColor
    @JvmField val subtitleTextColor: Int? = textColor
    @JvmField val priceTextColor: Int? = priceColor
    @JvmField val footerTextColor: Int? = copyrightTextColor
    @JvmField val image: String? = videoImageData.imageUrl
    /**
     * Only the first logo is read, and this is null when logoImages is null or empty, or when the
     * first entry has no URL. For example, logos [(null, "x"), ("u", null)] give null rather than
     * "u".
     */
    @JvmField val subtitleImage: String? = logoImages?.firstOrNull()?.imageUrl

    constructor(videoImageData: VideoImageData, destination: NavigationData): this(
        videoImageData = videoImageData,
        title = "",
        description = "",
        categoryText = "",
        type = null,
        price = null,
        priceLabel = "",
        priceColor = null,
        textColor = null,
        buttonLabel = "",
        productName = "",
        modelName = null,
        modelNameColor = null,
        copyrightText = null,
        copyrightTextColor = null,
        logoImages = null,
        destination = destination
    )

    /**
     * Compares the constructor fields and layout in declaration order and returns at the first
     * difference. The aliases are skipped because they are copies of these fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaBannerData) return false
        if (videoImageData != other.videoImageData) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (categoryText != other.categoryText) return false
        if (type != other.type) return false
        if (layout != other.layout) return false
        if (price != other.price) return false
        if (priceLabel != other.priceLabel) return false
        if (priceColor != other.priceColor) return false
        if (textColor != other.textColor) return false
        if (buttonLabel != other.buttonLabel) return false
        if (productName != other.productName) return false
        if (modelName != other.modelName) return false
        if (modelNameColor != other.modelNameColor) return false
        if (copyrightText != other.copyrightText) return false
        if (copyrightTextColor != other.copyrightTextColor) return false
        if (logoImages != other.logoImages) return false
        if (destination != other.destination) return false

        return true
    }

    /**
     * Folds the same fields that equals checks, in the same order, as result = 31 * result + field
     * hash with 0 for each null, so equal banners always hash alike.
     */
    override fun hashCode(): Int {
        var result = videoImageData.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (categoryText?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (layout?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (priceLabel?.hashCode() ?: 0)
        result = 31 * result + (priceColor?.hashCode() ?: 0)
        result = 31 * result + (textColor?.hashCode() ?: 0)
        result = 31 * result + (buttonLabel?.hashCode() ?: 0)
        result = 31 * result + (productName?.hashCode() ?: 0)
        result = 31 * result + (modelName?.hashCode() ?: 0)
        result = 31 * result + (modelNameColor?.hashCode() ?: 0)
        result = 31 * result + (copyrightText?.hashCode() ?: 0)
        result = 31 * result + (copyrightTextColor?.hashCode() ?: 0)
        result = 31 * result + (logoImages?.hashCode() ?: 0)
        result = 31 * result + (destination?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the constructor fields and layout, leaving out the aliases.
     */
    override fun toString(): String {
        return "MediaBannerData(videoImageData=$videoImageData, " +
                "title=$title, " +
                "description=$description, " +
                "categoryText=$categoryText, " +
                "type=$type, " +
                "layout=$layout, " +
                "price=$price, " +
                "priceLabel=$priceLabel, " +
                "priceColor=$priceColor, " +
                "textColor=$textColor, " +
                "buttonLabel=$buttonLabel, " +
                "productName=$productName, " +
                "modelName=$modelName, " +
                "modelNameColor=$modelNameColor, " +
                "copyrightText=$copyrightText, " +
                "copyrightTextColor=$copyrightTextColor, " +
                "logoImages=$logoImages, " +
                "destination=$destination)"
    }
}
