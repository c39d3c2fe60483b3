package app.productlist

import app.quarovex.QuaroVexTab

/**
 * The live-station banner as the home screen shows it, built from a [QuaroVexBannerData] child by
 * QuaroVexViewModel; name is the scrolling promotion text.
 */
data class QuaroVexBanner(
    val name: String?,
    val promotionalImage: String?,
    val brandLogo: String?,
    val backgroundColor: String?,
    val startTime: Long?,
    val endTime: Long?,
    val category: String?,
    val label: String?,
    val destination: QuaroVexTab?,
    val categoryId: String?
) {
    /** The image the banner shows. */
    val imageUrl: String? get() = promotionalImage

    /** The tab scope the banner is scheduled for. */
    val scope: QuaroVexTab? get() = destination

    /** The page a click on the banner opens: its link. */
    val url: String? get() = categoryId
}
