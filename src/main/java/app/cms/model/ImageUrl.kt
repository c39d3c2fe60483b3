package app.cms.model

/**
 * The address of one banner image, as [NewBannerData] holds it.
 */
data class ImageUrl(val url: String)
