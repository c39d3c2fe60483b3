package app.productlist

import app.cms.block.BlockData
import app.quarovex.QuaroVexTab

/**
 * Banner block data; every field is nullable, so a missing value must be handled where it is
 * shown.
 */
data class QuaroVexBannerData(
  val promotionalText: String?,
  val promotionalImage: String?,
  val brandLogo: String?,
  val backgroundColor: String?,
  val startTime: Long?,
  val endTime: Long?,
  val gaCategory: String?,
  val gaLabel: String?,
  val destination: QuaroVexTab?,
  val link: String?
) : BlockData() {
  /** The icon the home screen's live-station banner shows: the brand logo. */
  val imageUrl: String? get() = brandLogo

  /** The tabs the banner is scheduled for. */
  val scope: QuaroVexTab? get() = destination

  /** The analytics category and label of a click on the banner. */
  val category: String? get() = gaCategory
  val label: String? get() = gaLabel

  /** The page a click on the banner opens. */
  val url: String? get() = link
}
